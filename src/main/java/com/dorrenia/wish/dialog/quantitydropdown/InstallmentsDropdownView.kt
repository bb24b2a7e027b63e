/*
 * Cart row widget that shows the current installment choice and opens a bottom-sheet picker when
 * tapped. setDisplay stores the shown text, the installment count and the selected index.
 * showInstallmentsDropdown wires the tap to a dialog that receives that index. setupErrorMessage
 * instead points the same tap at a listener that resets installment state. Both methods set the
 * single click listener of the same layout, so whichever runs last wins, and clearClickListener
 * removes it.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.model.InstallmentsDropdownEntry
import com.dorrenia.wish.dialog.bottomsheet.InstallmentsDropdownDialog

class InstallmentsDropdownView(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) :
        QuantityDropdownView(context, attrs, defStyleAttrs) {

    var numInstallments = 1
    /**
     * Read inside the click lambda each time the row is tapped, not when the listener is set, so a
     * later setDisplay changes which entry the dialog marks as selected.
     */
    var selectedInstallmentIndex = 0


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    fun clearClickListener() {
        binding.quantityDropdownConstraintLayout.setOnClickListener(null)
    }

    fun applyGrayIconFilter() {
        binding.iconImage.setColorFilter(ContextCompat.getColor(context, R.color.gray5))
    }

    fun applyPrimaryIconFilter() {
        binding.iconImage.setColorFilter(ContextCompat.getColor(context, R.color.text_primary))
    }

    fun showInstallmentsDropdown(
            dropdownEntries: List<InstallmentsDropdownEntry>,
            isCreditCard: Boolean,
            quantitySelectedListener: (Int) -> Unit,
    ) {
        // The width is forced to MATCH_PARENT only when layout params already exist. Before the
        // view has params the safe call yields null, and null is assigned back.
        binding.quantityDropdownConstraintLayout.layoutParams =
                binding.quantityDropdownConstraintLayout.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
        binding.quantityDropdownConstraintLayout.setOnClickListener {
            // A new dialog is built on every tap from the entry list captured here. A changed list
            // therefore needs another call to showInstallmentsDropdown.
            InstallmentsDropdownDialog.show(
                    context,
                    dropdownEntries,
                    selectedInstallmentIndex,
                    quantitySelectedListener,
                    isCreditCard,
            )
                    .show()
        }
    }

    /**
     * Updates the text and both state fields together. Changing the index alone would leave the
     * label showing a different choice.
     */
    fun setDisplay(displayText: String, numInstallments: Int, selectedInstallmentIndex: Int) {
        binding.cartFragmentQuantityDropdownText.text = displayText
        this.numInstallments = numInstallments
        this.selectedInstallmentIndex = selectedInstallmentIndex
    }

    fun setTextColor(color: Int) {
        binding.cartFragmentQuantityDropdownText.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Replaces any dropdown listener set by showInstallmentsDropdown. Tapping then triggers the
     * installment reset instead of opening the picker.
     */
    fun setupErrorMessage(cartFragment: CartFragment) {
        binding.quantityDropdownConstraintLayout.setOnClickListener(SetupErrorClickListener(cartFragment))
    }
}
