/*
 * Credit-card installments picker: a dropdown of entries from CartContext plus a "pay as low"
 * line. That line carries a learn-more link to a bottom-sheet dialog and can have a leading icon.
 * bind writes each pick back into the context's selectedInstallmentIndex and labels the dropdown
 * with the current selection. getDisplayText and getNumInstallments read the dropdown's state for
 * callers after bind.
 */
package com.dorrenia.wish.activity.cart.billing

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.model.InstallmentsDropdownEntry
import com.dorrenia.wish.databinding.InstallmentsDropdownContainerBinding
import com.dorrenia.wish.dialog.bottomsheet.BrazilInstallmentsLearnMoreDialog
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.ViewUtils.getColor
import com.dorrenia.wish.util.ViewUtils.getDimenPixelSize
import com.dorrenia.wish.util.ViewUtils.getDrawable
import com.dorrenia.wish.util.ViewUtils.getString

class CreditCardInstallmentsDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: InstallmentsDropdownContainerBinding =
        InstallmentsDropdownContainerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned at the start of bind, which is the only place that reads it.
     */
    private lateinit var dropdownEntries: List<InstallmentsDropdownEntry>

    /**
     * Relabels the dropdown after a pick and does nothing when the context has no selected entry.
     */
    private fun updateSelectedEntry(cartContext: CartContext) {
        cartContext.getSelectedInstallment()?.let { selectedEntry ->
            binding.installmentsDropdown.setDisplay(
                selectedEntry.entryText,
                selectedEntry.numInstallments,
                cartContext.selectedInstallmentIndex,
            )
        }
    }

    /**
     * asLowAsText is the base text of the pay-as-low line, and icon is a drawable resource id, or
     * null for no icon.
     */
    fun bind(
        cartContext: CartContext,
        asLowAsText: String,
        icon: Int?,
    ) {
        dropdownEntries = cartContext.installmentsDropdownEntries
        // Saves the picked index into the context before relabeling, so updateSelectedEntry reads
        // the new selection.
        binding.installmentsDropdown.showInstallmentsDropdown(dropdownEntries, true) {
            cartContext.selectedInstallmentIndex = it
            updateSelectedEntry(cartContext)
        }

        // Labels the dropdown with the selection already in the context when it is first bound.
        cartContext.getSelectedInstallment()?.let { selectedEntry ->
            binding.installmentsDropdown.setDisplay(
                selectedEntry.entryText,
                selectedEntry.numInstallments,
                cartContext.selectedInstallmentIndex,
            )
        }

        val spannableStringBuilder =
            SpannableStringBuilder(asLowAsText)
        val completeLearnMoreString = " ${getString(R.string.learn_more)}"
        // As with the message text, the span below starts one character past the leading space.
        // For example, with "As low as" (9 chars) plus " Learn more" (11), it runs from 10 to 20.
        spannableStringBuilder.append(completeLearnMoreString)
        // The clickable part starts after the leading space
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A new dialog is built from the view's context on each tap.
                    BrazilInstallmentsLearnMoreDialog(context).loadAndShow()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.main_primary)
                    ds.isUnderlineText = false
                }
            },
            spannableStringBuilder.length - completeLearnMoreString.length + 1,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.installmentsPayAsLow.text = spannableStringBuilder
        // Needed for the ClickableSpan to receive taps.
        binding.installmentsPayAsLow.movementMethod = LinkMovementMethod.getInstance()

        // Both branches set the icon's visibility and the text margin, so rebinding with or
        // without an icon always leaves a consistent layout.
        if (icon != null) {
            binding.iconImage.setImageDrawable(getDrawable(icon))
            ViewUtils.show(binding.iconImage)
            (binding.installmentsPayAsLow.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = getDimenPixelSize(R.dimen.four_padding)
            }
        } else {
            ViewUtils.hide(binding.iconImage)
            (binding.installmentsPayAsLow.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = 0
            }
        }
    }

    /**
     * A null dropdown text becomes an empty string.
     */
    fun getDisplayText(): String = binding.installmentsDropdown.text.orEmpty()

    /**
     * Reads the installment count held by the dropdown, as last set through setDisplay.
     */
    fun getNumInstallments(): Int = binding.installmentsDropdown.numInstallments
}
