/*
 * Row click handler that parses the row's option string as an integer for the adapter's callback.
 * A non-numeric string throws NumberFormatException.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import android.view.View
import com.dorrenia.wish.dialog.addtocart.AddToCartAdapter

internal class ParsedOptionClickListener(private val option: String, private val adapter: QuantityDropdownAdapter, position: Int, holder: AddToCartAdapter.OptionViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.quantitySelectedListener(option.toInt())
    }
}
