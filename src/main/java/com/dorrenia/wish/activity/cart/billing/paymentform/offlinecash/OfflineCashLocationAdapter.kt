/*
 * Fills a LinearLayout with one OfflineCashLocationRow per pickup location and tracks which store
 * is selected, so the rows behave like a single-choice radio group. A row writes selectedStoreId
 * back into this adapter whenever it becomes checked. That way the value follows both the initial
 * selected flags and later taps.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform.offlinecash

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.WishBluePickupLocation

class OfflineCashLocationAdapter(private val context: Context, private val layout: LinearLayout) {
    private var locations: List<WishBluePickupLocation>? = null
    var selectedStoreId: String? = null
    /**
     * Children that are not location rows are skipped.
     */
    private fun uncheckAll() {
        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i) as? OfflineCashLocationRow ?: continue
            view.checked = false
        }
    }

    /**
     * Each tap clears every row, then checks the tapped one, and that row's checked setter stores
     * its storeId in selectedStoreId. The adapter is set before location because the location
     * setter may check the row, and that write goes through the adapter.
     */
    fun createLocationRow(position: Int): View {
        val row = OfflineCashLocationRow(context)
        row.setOnClickListener { view ->
            val clickedRow = view as? OfflineCashLocationRow
            if (clickedRow != null) {
                uncheckAll()
                clickedRow.checked = true
                EventTracker.EventName.CLICK_PAYMENT_FORM_OFFLINE_CASH_LOCATION_RADIO.log()
            }
        }
        row.adapter = this
        row.location = locations?.getOrNull(position)
        return row
    }

    /**
     * Rebuilding clears the old selection and the old rows first, and a null list gives no rows.
     * When several locations are marked selected, the last one wins: for three locations with the
     * first and third marked, selectedStoreId ends as the third's storeId.
     */
    fun setLocations(locations: List<WishBluePickupLocation>?) {
        this.locations = locations
        selectedStoreId = null
        layout.removeAllViews()
        val count = if (locations == null) 0 else locations.size
        for (i in 0 until count) {
            layout.addView(createLocationRow(i))
            if (locations != null) {
                val location = locations.getOrNull(i)
                if (location != null) {
                    if (location.selected == true) {
                        selectedStoreId = location.storeId
                    }
                }
            }
        }
    }
}
