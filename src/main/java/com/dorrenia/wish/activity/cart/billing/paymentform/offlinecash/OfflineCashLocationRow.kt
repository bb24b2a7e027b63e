/*
 * Shows one pickup location as a radio row with a bold store name, a formatted address and a
 * distance line. Setting location fills the views and checks the row from the location's selected
 * flag. Checking the row pushes its storeId into the owning adapter.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform.offlinecash

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.databinding.CashPickupLocationRowBinding
import com.dorrenia.wish.ui.text.TextStyleSpan
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.PickupAddressFormatter
import com.dorrenia.wish.util2.Truss

class OfflineCashLocationRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: CashPickupLocationRowBinding
    var callback: ((String) -> Unit)? = null
    var adapter: OfflineCashLocationAdapter? = null
    /**
     * A null location only clears the field and leaves the previous text and checked state on
     * screen; a null selected flag counts as unchecked.
     */
    var location: WishBluePickupLocation? = null
        set(value) {
            field = value
            if (value != null) {
                val title = Truss().pushSpan(TextStyleSpan(Typeface.BOLD)).append(value.storeName).popSpan()
                binding.storeName.text = PickupAddressFormatter.format(title, value)
                binding.addressDistance.text = value.address.oneLineAddress
                checked = value.selected ?: false
            }
        }

    /**
     * The early return on an unchanged value stops repeated sets from writing selectedStoreId
     * again. Unchecking only updates the radio and never clears selectedStoreId, so the adapter
     * keeps the last checked store until another row is checked.
     */
    var checked = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            binding.radio.isChecked = value
            if (field) {
                adapter?.selectedStoreId = location?.storeId
            }
        }

    /**
     * The layout is inflated and attached to this view here, and the property setters rely on
     * binding being set.
     */
    init {
        binding = CashPickupLocationRowBinding.inflate(ViewUtils.inflater(this), this, true)
    }
}
