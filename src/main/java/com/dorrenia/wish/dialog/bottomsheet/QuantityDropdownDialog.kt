/*
 * A bottom-sheet dialog showing a SelectQuantityLayout filled from the given specs and the current
 * quantity. A picked quantity goes to the listener and then dismisses the dialog, so only a
 * cancellation logs the cancel-dropdown event.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.dialog.quantitydropdown.SelectQuantityLayout
import com.dorrenia.wish.model.QuantitySelectorSpec
import com.google.android.material.bottomsheet.BottomSheetDialog

class QuantityDropdownDialog private constructor(context: Context) : BottomSheetDialog(context) {
    private val dropdown = SelectQuantityLayout(context)

    init {
        setContentView(dropdown)
        BottomSheetUtils.setPeekHeight(context, this)
    }

    /**
     * Back press and outside touches reach this override, which logs the event and then lets
     * super.cancel() close the dialog.
     */
    override fun cancel() {
        EventTracker.EventName.CLICK_MOBILE_CART_QUANTITY_CANCEL_DROPDOWN.log()
        super.cancel()
    }

    companion object {
        fun show(context: Context,
                 selectedQuantity: Int,
                 quantitySelectorSpecs: List<QuantitySelectorSpec>?,
                 quantitySelectedListener: (Int) -> Unit): QuantityDropdownDialog {
            val dialog = QuantityDropdownDialog(context)
            dialog.dropdown.populateQuantities(selectedQuantity, quantitySelectorSpecs) { newQuantity ->
                quantitySelectedListener(newQuantity);
                // dismiss() bypasses cancel(), so a real selection is not logged as a cancel.
                dialog.dismiss()
            }
            return dialog
        }
    }
}
