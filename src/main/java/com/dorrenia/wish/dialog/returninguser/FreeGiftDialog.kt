/*
 * A bottom-sheet dialog that offers a returning user a free gift. Its binding is inflated at
 * construction and set as the content view. bindSpec fills the title, the subtitle and the claim
 * button text, and setListener wires the close image and the claim button. Both methods return the
 * dialog, so the calls can chain after create.
 */
package com.dorrenia.wish.dialog.returninguser

import android.view.LayoutInflater
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.ReturningUserFreeGiftBottomSheetBinding
import com.dorrenia.wish.model.ReturningFreeGiftPopupSpec
import com.google.android.material.bottomsheet.BottomSheetDialog

class FreeGiftDialog(baseActivity: BaseActivity) : BottomSheetDialog(baseActivity) {

    private var binding = ReturningUserFreeGiftBottomSheetBinding.inflate(LayoutInflater.from(baseActivity))

    init {
        setContentView(binding.root)
    }

    /**
     * Each click calls the listener first and then closes the dialog. A null listener skips only
     * the callbacks, and both views still close the dialog.
     */
    fun setListener(listener: FreeGiftListener?): FreeGiftDialog {
        binding.imageView.setOnClickListener {
            listener?.onDismiss()
            // The close image cancels instead of dismissing, so any cancel listener on the dialog
            // fires too. The claim button below only dismisses.
            cancel()
        }
        binding.freeGiftClaimBotton.setOnClickListener {
            listener?.onClaim()
            dismiss()
        }
        return this
    }

    fun bindSpec(spec: ReturningFreeGiftPopupSpec): FreeGiftDialog {
        binding.freeGiftTitle.setText(spec.title)
        binding.freeGiftSubtitle.setText(spec.subtitle)
        binding.freeGiftClaimBotton.setText(spec.buttonText)
        return this
    }

    companion object {

        @JvmStatic
        fun create(baseActivity: BaseActivity): FreeGiftDialog {
            return FreeGiftDialog(baseActivity)
        }
    }
}
