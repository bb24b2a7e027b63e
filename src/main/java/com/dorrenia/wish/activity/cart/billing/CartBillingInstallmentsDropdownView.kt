/*
 * Shows the cart's installments header: a dropdown of installment plans plus either an eligibility
 * line with a "learn more" link, or a grayed-out notice naming the minimum cart amount. bind takes
 * the entries from CartContext and wires the dropdown so a pick writes selectedInstallmentIndex
 * back into that context. It then shows the current selection and chooses between
 * showPayAsLowMessage and showMinimumError. Each of those two paths sets errorShown, which callers
 * read through isErrorShown. Later picks update the dropdown label and refresh the footer.
 */
package com.dorrenia.wish.activity.cart.billing

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.activity.cart.items.CartFooter
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.model.InstallmentsDropdownEntry
import com.dorrenia.wish.databinding.InstallmentsHeaderBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.ViewUtils.getColor
import com.dorrenia.wish.util.ViewUtils.getDimenPixelSize
import com.dorrenia.wish.util.ViewUtils.getDrawable
import com.dorrenia.wish.util.ViewUtils.getString

class CartBillingInstallmentsDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = InstallmentsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Becomes true in showMinimumError and false in showPayAsLowMessage; it stays false until the
     * first bind.
     */
    private var errorShown = false
    /**
     * Assigned at the start of every bind and only read there, so the lateinit is always set
     * before use.
     */
    private lateinit var dropdownEntries: List<InstallmentsDropdownEntry>

    /**
     * Grays out the dropdown text and icon and drops its click listener. It then swaps the
     * pay-as-low line for a subtext that names the minimum cart amount.
     */
    private fun showMinimumError(minAmountFormatted: String, cartFragment: CartFragment) {
        binding.dropdown.setTextColor(R.color.gray3_disabled)
        binding.installmentsSubtext.text =
            getString(R.string.installment_plan_condition_grayed_out, minAmountFormatted)
        binding.dropdown.clearClickListener()
        ViewUtils.show(binding.installmentsSubtext)
        ViewUtils.hide(binding.payAsLow)
        binding.dropdown.applyGrayIconFilter()
        binding.dropdown.setupErrorMessage(cartFragment)
        errorShown = true
    }

    /**
     * currentEligibility is only the fallback text; a next unlock tier or a current eligible entry
     * from the context replaces it.
     */
    private fun showPayAsLowMessage(
        currentEligibility: String,
        cartFragment: CartFragment,
        cartContext: CartContext,
    ) {
        ViewUtils.show(binding.payAsLow)
        ViewUtils.hide(binding.installmentsSubtext)
        binding.dropdown.setTextColor(R.color.text_primary)
        binding.dropdown.applyPrimaryIconFilter()

        var message = currentEligibility
        var icon: Drawable? = null
        val nextUnlock = cartContext.nextUnlockEntry
        val currentEligibleEntry = cartContext.currentEligibleEntry
        // A next unlock tier takes precedence over the current eligible entry, and each picks its
        // own icon. When both are null, the caller's text is shown with no icon.
        if (nextUnlock != null) {
            message = getString(
                R.string.installments_add_more_to_unlock,
                nextUnlock.formattedUnlockValue,
                nextUnlock.numInstallments,
            )
            icon = getDrawable(R.drawable.unlock_yellow)
        } else if (currentEligibleEntry != null) {
            message = getString(R.string.installments_no_interest, currentEligibleEntry.numInstallments)
            icon = getDrawable(R.drawable.badge_only_icon)
        }

        // The icon view is shown and the text given a left margin only when a branch above picked
        // a drawable; otherwise both are left untouched here.
        icon?.let {
            binding.icon.setImageDrawable(it)
            ViewUtils.show(binding.icon)

            (binding.payAsLow.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = getDimenPixelSize(R.dimen.four_padding)
            }
        }

        val spannableStringBuilder = SpannableStringBuilder(message)
        val completeLearnMoreString = " ${getString(R.string.learn_more)}"
        // Span offsets, worked: message "Pay in 6" (8 chars) plus " Learn more" (11) gives length
        // 19, so the span runs from 19 - 11 + 1 = 9 to 19, covering just "Learn more".
        spannableStringBuilder.append(completeLearnMoreString)
        // The clickable part starts after the leading space
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The tap is routed through the fragment to the service fragment, which opens
                    // the installments learn-more screen.
                    cartFragment.withMainFragment { _: BaseActivity, serviceFragment: CartServiceFragment ->
                        serviceFragment.showInstallmentsLearnMore(false)
                    }
                }

                // Styles the link in the primary color with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.main_primary)
                    ds.isUnderlineText = false
                }
            },
            spannableStringBuilder.length - completeLearnMoreString.length + 1,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.payAsLow.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        binding.payAsLow.movementMethod = LinkMovementMethod.getInstance()
        errorShown = false
    }

    /**
     * Runs on each dropdown pick. It relabels the dropdown when a selection exists, and refreshes
     * the footer even when none does.
     */
    private fun updateInstallmentSelection(cartContext: CartContext, footer: CartFooter) {
        cartContext.getSelectedInstallment()?.let { selectedEntry ->
            binding.dropdown.setDisplay(
                selectedEntry.entryText,
                selectedEntry.numInstallments,
                cartContext.selectedInstallmentIndex,
            )
        }
        footer.refresh()
    }

    fun isErrorShown(): Boolean {
        return errorShown
    }

    /**
     * Must run before isErrorShown has a meaningful value. Calling it again rewires the dropdown
     * callback and recomputes which message is shown.
     */
    fun bind(
        cartContext: CartContext,
        cartFragment: CartFragment,
        subTotal: Double,
        footer: CartFooter,
    ) {
        dropdownEntries = cartContext.installmentsDropdownEntries
        val minAmountForInstallments = cartContext.minCartAmountForInstallmentsFormatted
        // The lambda receives the picked index; storing it in the context comes first, so
        // updateInstallmentSelection reads the new selection.
        binding.dropdown.showInstallmentsDropdown(dropdownEntries, false) {
            cartContext.selectedInstallmentIndex = it
            updateInstallmentSelection(cartContext, footer)
        }

        // Shows the selection already held in the context, since showing the dropdown does not
        // label it.
        cartContext.getSelectedInstallment()?.let { selectedEntry ->
            binding.dropdown.setDisplay(
                selectedEntry.entryText,
                selectedEntry.numInstallments,
                cartContext.selectedInstallmentIndex,
            )
        }

        val maxInstallmentsEligible = cartContext.maxEligibleEntry
        // The pay-as-low path needs at least two entries and a max eligible entry. For example, a
        // single entry, or a null maxEligibleEntry, falls through to the minimum-amount error.
        if (dropdownEntries.isNotEmpty() && dropdownEntries.size > 1 && maxInstallmentsEligible != null) {
            showPayAsLowMessage(
                getString(R.string.installments_pay_as_many, maxInstallmentsEligible.numInstallments),
                cartFragment,
                cartContext,
            )
        } else {
            showMinimumError(minAmountForInstallments, cartFragment)
        }
    }
}
