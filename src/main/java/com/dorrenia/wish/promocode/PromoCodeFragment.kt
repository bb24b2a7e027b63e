/*
 * Bottom-anchored dialog, as wide as the screen, for entering a promo code in the cart. It
 * inflates the footer binding, wires the apply button's touch and click listeners, and adds a text
 * watcher. Applying a code shows a progress overlay. The result comes back through
 * showPromoMessage or showError, and both hide the overlay and show colored message text. The
 * overlay's visibility drives isCancelable and hasPendingChanges, while showingError decides
 * whether the next edit clears the message.
 */
package com.dorrenia.wish.promocode

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.databinding.CartPromoCodeFooterBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.AssertUtil
import com.dorrenia.wish.util2.ScreenUtil

class PromoCodeFragment<A : BaseActivity> : BaseDialogFragment<A>(), PromoCodeListener {
    /**
     * Null until createContentView runs; the members that use it through ?. do nothing before
     * then.
     */
    private var binding: CartPromoCodeFooterBinding? = null
    /**
     * True only after showError; the first edit afterwards resets it and hides the message, while
     * a success message stays through edits.
     */
    private var showingError = false
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CartPromoCodeFooterBinding.inflate(LayoutInflater.from(context), container, false)
        // With gift cards enabled, the hint mentions them too.
        if (AppConfig.getInstance().isGiftCardPromoCodeEnabled()) {
            binding?.promoCodeInput?.setHint(R.string.enter_promo_code_gift_card)
        }
        bindListeners(binding!!)
        addTextWatcher(binding!!)
        return binding!!.root
    }

    override fun getDialogWidth(): Int {
        return ScreenUtil.getScreenWidth(context)
    }

    // Not cancelable while the progress overlay is visible
    override fun isCancelable(): Boolean {
        // A missing binding counts as GONE, so the dialog is cancelable before its view exists.
        return (binding?.progressOverlay?.visibility ?: View.GONE) != View.VISIBLE
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onStart() {
        super.onStart()
        // Posted to the input's queue so the keyboard request runs after onStart has returned.
        binding?.promoCodeInput?.post { AssertUtil.showKeyboard(binding!!.promoCodeInput) }
    }

    override fun showPromoMessage(promoCode: String, promoCodeMessage: String) {
        // The promoCode argument is not used; only the message is shown, in green.
        showMessage(promoCodeMessage, false)
    }

    override fun showError(errorMessage: String) {
        showMessage(errorMessage, true)
        showingError = true
    }

    /**
     * An edit after an error hides the error text, as the input's text watcher does.
     */
    override fun onInputChanged(input: String?) {
        if (showingError) {
            showingError = false
            ViewUtils.hide(binding?.promoCodeText)
        }
    }

    /**
     * A code is pending while the cart service applies it (the progress overlay shows).
     */
    override fun hasPendingChanges(): Boolean {
        return !isCancelable()
    }

    /**
     * Applies the code as the apply button does; the entry has no email field.
     */
    override fun onSubmit(promoCode: String?, email: String?) {
        // Does nothing before the view exists; otherwise it fills the input and runs the same
        // click handler, so an empty code is still dropped there.
        binding?.let { footer ->
            footer.promoCodeInput.setText(promoCode)
            PromoCodeApplyClickListener(footer, this).onClick(footer.applyButton)
        }
    }

    protected override fun shouldAdjustForKeyboard(): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners(binding: CartPromoCodeFooterBinding): CartPromoCodeFooterBinding {
        // Both listeners fire: the touch listener returns false, so the button still handles the
        // click.
        binding.applyButton.setOnTouchListener(PromoCodeTouchListener(binding, this))
        binding.applyButton.setOnClickListener(PromoCodeApplyClickListener(binding, this))
        return binding
    }

    private fun addTextWatcher(footerBinding: CartPromoCodeFooterBinding) {
        footerBinding.promoCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            // Same reset as onInputChanged, run on every text change of the input.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (showingError) {
                    showingError = false
                    ViewUtils.hide(footerBinding.promoCodeText)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun showMessage(message: String, error: Boolean) {
        // Every result hides the overlay first, which makes the dialog cancelable again.
        ViewUtils.hide(binding?.progressOverlay)
        val messageTextView = if (binding != null) binding!!.promoCodeText else null
        if (messageTextView != null) {
            if (error) {
                messageTextView.setTextColor(ViewUtils.getColor(messageTextView, R.color.red))
                // Errors also mark the input itself, beyond coloring the message red.
                binding?.promoCodeInput?.showError()
            } else {
                messageTextView.setTextColor(ViewUtils.getColor(messageTextView, R.color.green))
            }
            messageTextView.text = message
            ViewUtils.show(messageTextView)
        }
    }

    companion object {
        @JvmStatic
        fun <A : BaseActivity> create(): PromoCodeFragment<A> {
            // The impression is logged when the fragment is created, not when it is shown.
            EventTracker.EventName.IMPRESSION_PROMO_CODE_DIALOG.log()
            return PromoCodeFragment()
        }
    }
}
