/*
 * Vertical layout that inflates the select-quantity view into itself. It can fill its list with
 * quantity rows from 1 to a maximum, with an optional list of specs for the labels.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenia.wish.model.QuantitySelectorSpec
import com.dorrenia.wish.databinding.SelectQuantityViewBinding

open class SelectQuantityLayout(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : LinearLayout(context, attrs, defStyleAttrs) {

    var binding: SelectQuantityViewBinding

    init {
        binding = SelectQuantityViewBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
    }

    /**
     * Builds the strings "1" up to maxQuantity. For example, 3 gives ["1","2","3"] and 4 rows
     * including the leading 0 row. A value of 0 or less gives no strings, so only the 0 row
     * appears.
     */
    fun populateQuantities(maxQuantity: Int, items: List<QuantitySelectorSpec>?, quantitySelectedListener: (Int) -> Unit) {
        val options = mutableListOf<String>()
        for (i in 1..maxQuantity) {
            options.add(i.toString())
        }
        val adapter = QuantityDropdownAdapter(context, options, items, quantitySelectedListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }
}
