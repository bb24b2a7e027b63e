/*
 * One row of the pickup location list. Assigning location fills the store name, formatted address,
 * hours summary and inventory text. Assigning checked updates the radio button, and when it
 * becomes true the row reports its current location to the adapter, so location has to be assigned
 * first.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.databinding.PickupLocationBottomSheetRowViewBinding
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setInventoryText
import com.dorrenia.wish.util2.PickupAddressFormatter

class PickupLocationView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = PickupLocationBottomSheetRowViewBinding.inflate(
        inflater(), this, true
    )

    var callback: ((storeId: String) -> Unit)? = null
    var adapter: PickupLocationAdapter? = null
    /**
     * Setting false only unchecks the radio; the adapter keeps its selection.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            binding.radio.isChecked = value
            if (value) {
                adapter?.selectItem(location)
            }
        }
    var location: WishBluePickupLocation? = null
        set(value) {
            field = value
            // A null location leaves the previous text and pin listener in place.
            if (value != null) {
                binding.storeName.text = value.storeName
                binding.addressDistance.text = PickupAddressFormatter.format(value.address.streetAddress, value)
                binding.addressText.text = value.storeHoursSummary
                setInventoryText(binding.priceText, value.inventory)
                // A pin tap logs an event and passes the store id to callback. The callback is
                // read at tap time, so a later assignment still takes effect.
                binding.pinImage.setOnClickListener {
                    EventName.CLICK_DETAILS_PICKUP_NOW_SHEET_STORE_INFO.log()
                    callback?.let { callback -> callback(value.storeId) }
                }
            }
        }
}
