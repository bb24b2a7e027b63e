/*
 * Holds the views of one option row. They are looked up once at construction, so binding code such
 * as VariationAdapter only sets their contents.
 */
package com.dorrenia.wish.dialog.addtocart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.ui.text.ThemedTextView

/**
 * The option rows of the add-to-cart pickers (R.layout.add_to_cart_dialog_fragment_row).
 */
class AddToCartAdapter {
    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each property is declared non-null, so a row layout lacking one of these ids fails when
         * the holder is constructed.
         */
        val option: ThemedTextView = view.findViewById(R.id.add_to_cart_row_option)
        val optionSubTitle: TextView = view.findViewById(R.id.add_to_cart_row_option_subtitle)
        val rightSideInfoSection: View = view.findViewById(R.id.add_to_cart_row_right_side_info)
        val fastShippingIcon: ImageView = view.findViewById(R.id.add_to_cart_row_fast_shipping_icon)
        val pickupIcon: ImageView = view.findViewById(R.id.add_to_cart_row_pickup_icon)
    }
}
