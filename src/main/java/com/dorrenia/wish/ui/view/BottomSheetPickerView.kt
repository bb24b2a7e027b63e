/*
 * Shows a tappable picker that opens a bottom sheet of option names and records the option the
 * user chooses. bind fills the title and hint from a spec, or hides the whole view when the spec
 * or its option list is null or empty, and then installs a click listener that holds that spec. On
 * a tap the listener logs the spec's click event if there is one and opens the sheet. When the
 * user chooses, it clears the error look, writes the name into the picker, stores the option in
 * currentSelection and calls the caller's callback. setError marks the picker as errored and shows
 * or hides the message line.
 */
package com.dorrenia.wish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsSelectionBottomSheet
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.WishBottomSheetPickerSpec
import com.dorrenia.wish.model.WishPickerOption
import com.dorrenia.wish.databinding.BottomSheetPickerViewBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class BottomSheetPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val binding = BottomSheetPickerViewBinding.inflate(ViewUtils.inflater(this), this, true)
    /**
     * Null until a choice is made in the sheet; bind does not reset it.
     */
    var currentSelection: WishPickerOption? = null

    private fun showOptionDialog(
        options: List<String>,
        title: String,
        onItemSelected: (selectedOption: String) -> Unit
    ) {
        SizingSuggestionsSelectionBottomSheet.create(
            context = context,
            title = title,
            options = options,
            onSelection = onItemSelected,
        ).show()
    }

    /**
     * Sets the picker background to the errored state even when the message is null; the result is
     * either the hide call's return value or the title text view.
     */
    fun setError(errorMessage: String?): Any {
        binding.picker.background.state = intArrayOf(R.attr.state_errored)
        return if (errorMessage == null) {
            ViewUtils.hide(binding.titleText)
        } else {
            binding.titleText.text = errorMessage
            ViewUtils.show(binding.titleText)
            binding.titleText
        }
    }

    fun bind(
        dataSpec: WishBottomSheetPickerSpec?,
        onOptionSelected: ((selectedOption: WishPickerOption) -> Unit)?
    ) {
        val options = dataSpec?.options
        if (dataSpec == null || options == null || options.isEmpty()) {
            ViewUtils.hide(this@BottomSheetPickerView)
            return
        }

        ViewUtils.show(this@BottomSheetPickerView)
        // The title and hint are only set when present, so a rebind with null values keeps the
        // previous text.
        dataSpec.title?.let { binding.title.setTextSpec(it) }

        dataSpec.hint?.let {
            binding.picker.hint = it
        }

        // Each bind replaces the listener, so taps use the latest spec and callback.
        binding.picker.setOnClickListener(
            PickerClickListener(binding, this, dataSpec, onOptionSelected)
        )
    }

    private class PickerClickListener(
        private val binding: BottomSheetPickerViewBinding,
        private val pickerView: BottomSheetPickerView,
        private val dataSpec: WishBottomSheetPickerSpec,
        private val onOptionSelected: ((selectedOption: WishPickerOption) -> Unit)?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            dataSpec.actionClickEvent?.let {
                // The event id is stored as a string in the spec and parsed here; a non-numeric
                // value throws NumberFormatException.
                EventTracker.logEventId(it.toInt())
            }
            pickerView.showOptionDialog(
                options = dataSpec.options.orEmpty().map { it.name },
                title = dataSpec.title?.text ?: ""
            ) { selectedOption ->
                ViewUtils.hide(binding.titleText)
                // The negated attribute returns the drawable to its non-errored state.
                binding.picker.background.state = intArrayOf(-R.attr.state_errored)
                binding.picker.text = selectedOption
                // Options are matched by name, so with duplicate names the first one wins: for
                // "S", "M", "M", choosing "M" yields the first "M" option.
                val option = dataSpec.options.orEmpty().first { it.name == selectedOption }
                pickerView.currentSelection = option
                onOptionSelected?.invoke(option)
            }
        }
    }
}
