/*
 * Shows installment options as rows: eligible ones get a radio button, interest text and a
 * selector background, while ineligible ones get a lock icon and unlock text. The row at
 * selectedIndex shows the selected radio. A click reports the clicked row, together with the entry
 * at selectedIndex, to the listener set through setListener.
 */
package com.dorrenia.wish.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.model.InstallmentsDropdownEntry
import com.dorrenia.wish.util.ViewUtils

class InstallmentsDropdownAdapter(
    context: Context,
    private val items: List<InstallmentsDropdownEntry>,
    private val selectedIndex: Int
) : RecyclerView.Adapter<InstallmentsDropdownAdapter.DropdownViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until setListener is called; clicks are ignored while it is null.
     */
    private var listener: OnOptionSelectedListener? = null

    interface OnOptionSelectedListener {
        fun onOptionSelected(
            position: Int,
            item: InstallmentsDropdownEntry,
            selectedItem: InstallmentsDropdownEntry
        )
    }

    class DropdownViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val priceView: TextView = view.findViewById(R.id.installments_dropdown_price)
        val unlockView: TextView = view.findViewById(R.id.installments_dropdown_unlock)
        val logoView: ImageView = view.findViewById(R.id.installments_dropdown_logo)
        val interestView: TextView = view.findViewById(R.id.installments_dropdown_interest)

        val itemContainer: LinearLayout = view.findViewById(R.id.installments_dropdown_item)
    }

    override fun onBindViewHolder(holder: DropdownViewHolder, position: Int) {
        val item = items[position]
        holder.priceView.text = item.entryText

        // Starts with the lock icon and replaces it for eligible rows. Each branch clears the text
        // the other sets, since a reused holder keeps the last row's content.
        var res = ViewUtils.getDrawable(holder.logoView, R.drawable.ic_graylock_light)
        if (!item.isEligible) {
            holder.unlockView.text = item.unlockText
            holder.interestView.text = ""
            holder.itemContainer.background = null
        } else {
            res = ViewUtils.getDrawable(holder.logoView, R.drawable.radio_button)
            holder.interestView.text = item.formattedInterest
            holder.unlockView.text = ""
            holder.itemContainer.background = ViewUtils.getDrawable(holder.itemContainer, R.drawable.installments_dropdown_item_selector)
            // Only an eligible row can show as selected; an ineligible row at selectedIndex still
            // shows the lock.
            if (position == selectedIndex) {
                res = ViewUtils.getDrawable(holder.logoView, R.drawable.radio_button_selected)
            }
        }
        holder.logoView.setImageDrawable(res)
        ViewUtils.show(holder.logoView)

        // selectedIndex must be a valid index into items, or binding any row throws.
        val selectedItem = items[selectedIndex]
        // The click reports the position captured at bind time; with no listener set, it does
        // nothing.
        holder.itemView.setOnClickListener {
            listener?.onOptionSelected(position, item, selectedItem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownViewHolder {
        val view = inflater.inflate(R.layout.installments_dropdown_item, parent, false)
        return DropdownViewHolder(view)
    }

    fun setListener(listener: OnOptionSelectedListener?) {
        this.listener = listener
    }
}
