/*
 * Handles a pick in the installments list. It forwards the row position to the caller's callback
 * only when the picked entry is eligible, then logs the pick together with the previously selected
 * entry and the page it came from.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.InstallmentsDropdownEntry
import com.dorrenia.wish.ui.recyclerview.adapter.InstallmentsDropdownAdapter

class InstallmentItemListener internal constructor(
        private val quantitySelectedListener: (Int) -> Unit,
        private val isCreditCard: Boolean,
) : InstallmentsDropdownAdapter.OnOptionSelectedListener {
    override fun onOptionSelected(
            position: Int,
            item: InstallmentsDropdownEntry,
            selectedItem: InstallmentsDropdownEntry,
    ) {
        val params = HashMap<String, String>()
        params["numInstallments"] = item.numInstallments.toString()
        // Ineligible entries are still logged but never reach the callback, so the selection stays
        // unchanged.
        if (item.isEligible) {
            quantitySelectedListener(position)
        }
        params["eligible"] = item.isEligible.toString()
        params["prevNumInstallments"] = selectedItem.numInstallments.toString()
        params["prevEligible"] = selectedItem.isEligible.toString()
        // The page label depends only on the constructor flag and never on the entries.
        if (isCreditCard) {
            params["source"] = "credit card billing page"
        } else {
            params["source"] = "cart billing page"
        }
        EventTracker.EventName.CLICK_INSTALLMENTS_DROPDOWN_ITEM.logWithMap(params)
    }
}
