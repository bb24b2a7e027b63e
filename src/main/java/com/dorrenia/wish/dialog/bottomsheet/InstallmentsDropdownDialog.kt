/*
 * A bottom-sheet dialog that lets the user pick an installment option from an
 * InstallmentsSelectView and logs impression and dismiss events. Each event is tagged with a
 * source that depends on viaCreditCard. The companion show() builds the dialog, wires the
 * selection and close callbacks, logs the impression and returns the dialog.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import android.view.View
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.dialog.quantitydropdown.InstallmentsSelectView
import com.dorrenia.wish.model.InstallmentsDropdownEntry
import com.google.android.material.bottomsheet.BottomSheetDialog

class InstallmentsDropdownDialog private constructor(context: Context) : BottomSheetDialog(context) {
    private val dropdown = InstallmentsSelectView(context)

    init {
        setContentView(dropdown)
        BottomSheetUtils.setPeekHeight(context, this)
    }

    companion object {
        fun show(context: Context,
                 dropdownEntries: List<InstallmentsDropdownEntry>,
                 selectedQuantity: Int,
                 quantitySelectedListener: (Int) -> Unit,
                 viaCreditCard: Boolean): InstallmentsDropdownDialog {
            val dialog = InstallmentsDropdownDialog(context)

            // Both events share this one map, so the impression and dismiss logs carry the same
            // source value.
            val eventBaseMap: MutableMap<String, String> = HashMap()
            if (viaCreditCard) {
                eventBaseMap["source"] = "credit card billing page"
            } else {
                eventBaseMap["source"] = "cart billing page"
            }

            // Cancelling, by back press or an outside touch, logs the dismiss event; dismiss()
            // calls made elsewhere do not trigger this listener.
            dialog.setOnCancelListener {
                EventTracker.EventName.IMPRESSION_INSTALLMENTS_DROPDOWN_DISMISS.logWithMap(eventBaseMap)
            }

            dialog.dropdown.showDropdown(dropdownEntries, selectedQuantity,
                    { newQuantity ->
                        quantitySelectedListener(newQuantity)
                        // A selection closes the sheet through dismiss(), so no dismiss event is
                        // logged for it.
                        dialog.dismiss()
                    },
                    View.OnClickListener {
                        // This callback dismisses rather than cancels, so the cancel listener
                        // never fires and the dismiss event has to be logged here.
                        dialog.dismiss()
                        EventTracker.EventName.IMPRESSION_INSTALLMENTS_DROPDOWN_DISMISS.logWithMap(eventBaseMap)
                    }, viaCreditCard)

            EventTracker.EventName.IMPRESSION_INSTALLMENTS_DROPDOWN.logWithMap(eventBaseMap)

            return dialog
        }
    }
}
