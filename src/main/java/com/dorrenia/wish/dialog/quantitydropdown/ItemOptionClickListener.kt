/*
 * Row click handler that passes the spec's value, not the row position, to the adapter's quantity
 * callback.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import android.view.View
import com.dorrenia.wish.model.QuantitySelectorSpec
import com.dorrenia.wish.dialog.addtocart.AddToCartAdapter

internal class ItemOptionClickListener(private val item: QuantitySelectorSpec, private val adapter: QuantityDropdownAdapter, position: Int, holder: AddToCartAdapter.OptionViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.quantitySelectedListener(item.value)
    }
}
