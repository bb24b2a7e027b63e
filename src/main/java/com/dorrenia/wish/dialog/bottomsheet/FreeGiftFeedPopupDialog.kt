/*
 * A bottom-sheet popup for a free gift. populate fills the image, title, message and button labels
 * from a spec, and setActionListener wires up the two buttons. Both methods return the dialog, so
 * they can be chained after create. The checkout button logs its click, calls onCheckout and then
 * dismisses; the other button logs its click and dismisses without calling the listener.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.FreeGiftFeedPopupDialogSpec
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.databinding.FreeGiftFeedPopupDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class FreeGiftFeedPopupDialog(context: Context) : BottomSheetDialog(context) {
    private val binding = FreeGiftFeedPopupDialogBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
    }

    fun populate(spec: FreeGiftFeedPopupDialogSpec): FreeGiftFeedPopupDialog {
        binding.apply {
            image.setImage(ImageSource(spec.cartImageUrl))
            titleText.text = spec.title
            messageText.text = spec.subtitle
            primaryButton.text = spec.cartButtonText
            secondaryButton.text = spec.cancelButtonText
        }
        return this
    }

    fun setActionListener(listener: FreeGiftPopupListener): FreeGiftFeedPopupDialog {
        binding.apply {
            primaryButton.setOnClickListener {
                EventName.CLICK_FREE_GIFT_2ND_SESSION_POPUP_CHECKOUT.log()
                // onCheckout runs before dismiss, so the listener's work starts while the popup is
                // still showing.
                listener.onCheckout()
                dismiss()
            }

            // Declining only logs the click and closes; the listener is never told.
            secondaryButton.setOnClickListener {
                EventName.CLICK_FREE_GIFT_2ND_SESSION_POPUP_NO_THANKS.log()
                dismiss()
            }
        }
        return this
    }

    companion object Factory {
        @JvmStatic
        fun create(baseActivity: BaseActivity): FreeGiftFeedPopupDialog =
            FreeGiftFeedPopupDialog(
                baseActivity,
            )
    }
}
