/*
 * Inflates the gift card popup layout into itself, fills in the sender and recipient emails, and
 * shows or removes the forward text box based on a flag. The owner wires the two buttons afterward
 * through the click setters.
 */
package com.dorrenia.wish.activity.cart.giftcard

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.wish.databinding.GiftCardPopupViewBinding
import com.dorrenia.wish.util.inflater

/**
 * Gift card popup view showing the sender and recipient emails
 */
class GiftCardPopupView(context: Context, senderEmail: String?, recipientEmail: String?, showForwardTextBox: Boolean) : LinearLayout(context) {
    /**
     * Assigned in init during construction, so the click setters can use it on any built instance.
     */
    private val binding: GiftCardPopupViewBinding

    fun setOnContinueShoppingButtonClick(onClick: () -> Unit) {
        // setOnClickListener keeps one listener, so calling this again replaces the earlier
        // handler.
        binding.primaryButton.setOnClickListener { onClick.invoke() }
    }

    fun setOnOrderDetailsButtonClick(onClick: () -> Unit) {
        binding.secondaryButton.setOnClickListener { onClick.invoke() }
    }

    init {
        binding = GiftCardPopupViewBinding.inflate(inflater(), this, true)
        binding.giftCardPopupViewSenderEmail.text = senderEmail
        binding.giftCardPopupViewRecipientEmail.text = recipientEmail
        // GONE hides the box and also frees its layout space.
        binding.giftCardPopupViewForwardTextBox.visibility = if (showForwardTextBox) View.VISIBLE else View.GONE
    }
}
