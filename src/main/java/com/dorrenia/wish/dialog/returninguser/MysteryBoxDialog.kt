/*
 * A bottom-sheet dialog that shows a mystery box offer to a returning user. Its binding is
 * inflated at construction and set as the content view. bindSpec fills the title, the subtitle,
 * the body and both button labels. setListener wires the three views that close the dialog, and
 * both methods return the dialog so the calls can chain after create.
 */
package com.dorrenia.wish.dialog.returninguser

import android.view.LayoutInflater
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.ReturningUserMysteryBoxBottomSheetBinding
import com.dorrenia.wish.model.ReturningMysteryBoxPopupSpec
import com.google.android.material.bottomsheet.BottomSheetDialog

class MysteryBoxDialog(baseActivity: BaseActivity) : BottomSheetDialog(baseActivity) {

    private val binding =
        ReturningUserMysteryBoxBottomSheetBinding.inflate(LayoutInflater.from(baseActivity))

    init {
        setContentView(binding.root);
    }

    /**
     * Each click notifies the listener before closing the dialog. With a null listener, every view
     * still closes the dialog.
     */
    fun setListener(listener: MysteryBoxListener?): MysteryBoxDialog {
        binding.closeImage.setOnClickListener {
            listener?.onClose()
            // Only the close image cancels, so a cancel listener fires for it but not for the
            // ignore or claim buttons, which just dismiss.
            cancel()
        }

        binding.ignoreButton.setOnClickListener {
            listener?.onIgnore()
            dismiss()
        }

        binding.claimButton.setOnClickListener {
            listener?.onClaim()
            dismiss()
        }
        return this
    }

    fun bindSpec(spec: ReturningMysteryBoxPopupSpec): MysteryBoxDialog {
        binding.title.setText(spec.title)
        binding.subtitle.setText(spec.subtitle)
        binding.body.setText(spec.body)
        binding.claimButton.setText(spec.claimButtonText)
        binding.ignoreButton.setText(spec.ignoreButtonText)
        return this
    }

    companion object {

        @JvmStatic
        fun create(baseActivity: BaseActivity): MysteryBoxDialog {
            return MysteryBoxDialog(baseActivity)
        }
    }
}
