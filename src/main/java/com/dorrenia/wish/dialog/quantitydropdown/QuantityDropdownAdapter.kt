/*
 * Recycler adapter for a quantity list with an extra leading row. Row 0 shows and reports 0. The
 * rows after it come from the item specs when there are any, otherwise from the plain option
 * strings. In both cases row n reads index n - 1. Bound rows are reset to a plain style because
 * holders are recycled.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.model.QuantitySelectorSpec
import com.dorrenia.wish.dialog.addtocart.AddToCartAdapter
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.hideAll
import com.dorrenia.wish.util.setTextColorRes
import com.dorrenia.wish.util.setVisible

class QuantityDropdownAdapter(
        private val context: Context,
        private val options: List<String>,
        private val items: List<QuantitySelectorSpec>?,
        internal val quantitySelectedListener: (Int) -> Unit,
) : RecyclerView.Adapter<AddToCartAdapter.OptionViewHolder>() {

    override fun onBindViewHolder(holder: AddToCartAdapter.OptionViewHolder, positionArg: Int) {
        val position = positionArg
        // Row 0 is the zero-quantity entry. It reports its own position, which is always 0.
        if (position == 0) {
            holder.option.text = position.toString()
            holder.option.visibility = View.VISIBLE
            hide(holder.optionSubTitle)
            holder.itemView.setOnClickListener { quantitySelectedListener(position) }
        } else {
            // A null or empty spec list falls back to the strings. For example, with options
            // ["1","2","3"], row 3 shows options[2], which is "3".
            if (items.isNullOrEmpty()) {
                val option = options[position - 1]
                holder.option.text = option
                holder.option.visibility = View.VISIBLE
                holder.itemView.setOnClickListener(ParsedOptionClickListener(option, this, position, holder))
            } else {
                val item = items[position - 1]
                holder.option.text = item.count
                holder.option.visibility = View.VISIBLE
                holder.optionSubTitle.text = item.message
                // The subtitle is shown only for a non-empty message. This also hides text left
                // over from a recycled row.
                setVisible(holder.optionSubTitle, item.message.isNotEmpty())
                setTextColorRes(holder.optionSubTitle, R.color.new_orange)
                holder.itemView.setOnClickListener(ItemOptionClickListener(item, this, position, holder))
            }
        }
        // These resets run for every row, so styles set on a recycled holder elsewhere do not
        // carry over.
        setTextColorRes(holder.option, R.color.text_primary)
        // Clears only the strike-through bit and keeps the other paint flags.
        holder.option.paintFlags = holder.option.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        holder.option.refreshStyle()
        hideAll(holder.rightSideInfoSection, holder.fastShippingIcon, holder.pickupIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddToCartAdapter.OptionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.add_to_cart_dialog_fragment_row, parent, false)
        return AddToCartAdapter.OptionViewHolder(view)
    }

    /**
     * The count is capped by options.size even when specs exist. For example, 5 specs with 3
     * options give 4 rows, and 2 specs with 5 options give 3 rows, so items[position - 1] stays in
     * range.
     */
    override fun getItemCount(): Int {
        val count: Int
        count = if (items.isNullOrEmpty()) {
            options.size
        } else {
            items.size.coerceAtMost(options.size)
        }
        return count + 1
    }
}
