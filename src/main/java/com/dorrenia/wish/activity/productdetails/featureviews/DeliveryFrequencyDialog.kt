/*
 * Shows a bottom sheet listing delivery frequency options and hands the chosen one back to a
 * listener supplied by the caller. The constructor inflates the layout and sets it as the dialog
 * content, and createDialog then calls bind, which fills the title, the subtitle and the
 * RecyclerView adapter from the spec. Tapping an option reports that frequency to the listener and
 * then closes the sheet, while the close icon closes it without reporting anything.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenia.wish.model.DeliveryFrequency
import com.dorrenia.wish.model.WishSaverDeliveryFrequencyBottomSheetSpec
import com.dorrenia.wish.databinding.WishSaverDeliveryFrequencyBottomSheetBinding
import com.dorrenia.wish.dialog.bottomsheet.FrequencyOptionsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The constructor is private, so instances come only from createDialog, which guarantees that bind
 * has run before the caller can show the dialog.
 */
class DeliveryFrequencyDialog private constructor(context: Context) : BottomSheetDialog(context) {
    /**
     * Inflated with no parent and not attached, because the init block hands the root to
     * setContent instead.
     */
    private val binding = WishSaverDeliveryFrequencyBottomSheetBinding.inflate(
            LayoutInflater.from(context),
            null,
            false,
    )
    /**
     * Set in bind and read only when an option is tapped. If it is null, a tap does nothing, not
     * even dismiss.
     */
    private var frequencyListener: FrequencySelectedListener? = null

    init {
        setContentView(binding.root)
    }

    private fun bind(spec: WishSaverDeliveryFrequencyBottomSheetSpec, listener: FrequencySelectedListener) {
        frequencyListener = listener
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@DeliveryFrequencyDialog.context)
            adapter = FrequencyOptionsAdapter(
                spec.frequencies,
                object : FrequencyOptionsAdapter.OnFrequencySelectedListener {
                    override fun onFrequencySelected(view: View?, selectedFrequency: DeliveryFrequency?) {
                        frequencyListener?.run {
                            // A null selection makes the callback return early, so neither the
                            // listener nor dismiss runs. A real selection is reported first and
                            // the sheet is closed afterwards.
                            onFrequencySelected(selectedFrequency ?: return)
                            dismiss()
                        }
                    }
                },
            )
        }
        binding.title.text = spec.title
        binding.subtitle.text = spec.subtitle
        // Closing through the icon only dismisses, and the listener is not told of any selection.
        binding.closeIcon.setOnClickListener { dismiss() }
    }

    companion object {
        fun createDialog(context: Context, spec: WishSaverDeliveryFrequencyBottomSheetSpec, frequencySelectedListener: FrequencySelectedListener): DeliveryFrequencyDialog {
            val dialog = DeliveryFrequencyDialog(context)
            dialog.bind(spec, frequencySelectedListener)
            return dialog
        }
    }

    interface FrequencySelectedListener {
        fun onFrequencySelected(frequency: DeliveryFrequency)
    }
}
