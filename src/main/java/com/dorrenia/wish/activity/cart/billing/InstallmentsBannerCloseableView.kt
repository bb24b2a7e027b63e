/*
 * Renders a closable cart banner that promotes installments, choosing its top line, icon and
 * condition text from the tiers in CartContext. Defaults are set first and then overridden: a next
 * unlock tier wins, otherwise the current eligible entry. Tapping the close icon hides the view
 * and stores a boolean preference flag. The chosen texts, gray colors and condition are passed to
 * the inner banner widget, which renders them.
 */
package com.dorrenia.wish.activity.cart.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.databinding.InstallmentsBannerBinding2
import com.dorrenia.wish.util.ViewUtils.getString
import com.dorrenia.wish.util2.PreferenceStore

class InstallmentsBannerCloseableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: InstallmentsBannerBinding2 =
        InstallmentsBannerBinding2.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        cartFragment: CartFragment,
        cartContext: CartContext,
        payOnlyLastEntry: Boolean,
        isUnlocked: Boolean,
    ) {
        // Sets the view to GONE for this session and persists the "HideInstallmentsBanner" flag as
        // true.
        binding.iconImage.setOnClickListener {
            visibility = GONE
            PreferenceStore.setBoolean("HideInstallmentsBanner", true)
        }

        val installmentEntries = cartContext.installmentsDropdownEntries
        // Starts as the plain minimum-amount condition and is replaced in either tier branch
        // below.
        var conditionText: String
        if (payOnlyLastEntry) {
            // On an empty list this becomes getOrNull(-1), which is null, so the top line is not
            // set in this branch.
            installmentEntries.getOrNull(installmentEntries.size - 1)?.let { lastDisplayedEntry ->
                binding.installmentsBanner.setTopLineText(
                    getString(R.string.installments_pay_only, lastDisplayedEntry.formattedValue)
                )
            }
        } else {
            binding.installmentsBanner.setTopLineText(getString(R.string.pay_with_installments))
        }
        conditionText = getString(
            R.string.installments_condition,
            cartContext.minCartAmountForInstallmentsFormatted
        )
        // Default icon, possibly replaced by the badge in the eligible-entry branch.
        if (isUnlocked) {
            binding.installmentsBanner.setIcon(R.drawable.installments_banner_unlock)
        } else {
            binding.installmentsBanner.setIcon(R.drawable.cc_circle_icon)
        }

        val unlockNext = cartContext.nextUnlockEntry
        val maxEntry = cartContext.currentEligibleEntry
        // A next unlock tier replaces both the top line and the condition, which joins the
        // add-more text and the plan condition with a space.
        if (unlockNext != null) {
            binding.installmentsBanner.setTopLineText(getString(R.string.you_are_so_close))

            conditionText =
                getString(
                    R.string.installments_add_more_to_unlock,
                    unlockNext.formattedUnlockValue,
                    unlockNext.numInstallments,
                ) +
                    " " + getString(
                    R.string.installment_plan_condition,
                    cartContext.minCartAmountForInstallmentsFormatted,
                )
        } else if (maxEntry != null) {
            // Reached only when there is no next unlock tier. It congratulates using the eligible
            // entry's formatted value.
            binding.installmentsBanner.setTopLineText(getString(R.string.you_qualify_for_installments))

            conditionText =
                getString(
                    R.string.installments_congrats,
                    maxEntry.formattedValue,
                ) +
                    " " + getString(
                    R.string.installment_plan_condition,
                    cartContext.minCartAmountForInstallmentsFormatted,
                )
            // The badge icon replaces the unlock icon only when the banner was bound as unlocked.
            if (isUnlocked) {
                binding.installmentsBanner.setIcon(R.drawable.badge_circle_icon)
            }
        }

        binding.installmentsBanner.setTopLineColor(R.color.gray1)
        binding.installmentsBanner.setConditionColor(R.color.gray1)
        // The final condition text from whichever branch ran is handed to the inner banner
        // together with the fragment.
        binding.installmentsBanner.bindCartCondition(cartFragment, conditionText, false)
    }
}
