/*
 * Shows brands as a flat RecyclerView list with a letter header before each run of brands sharing
 * a first letter. setBrands converts brands into BrandListRow entries. Each row's viewType steers
 * onCreateViewHolder to a header or item holder, and steers onBindViewHolder to the matching text.
 * Clicks on brand rows go to brandClickListener, which does nothing until assigned.
 */
package com.dorrenia.wish.activity.feed.newbranded

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.model.WishBrand
import com.dorrenia.wish.ui.text.ThemedTextView

class BrandListAdapter : RecyclerView.Adapter<BrandViewHolder>() {
    private var items = listOf<BrandListRow>()
    var brandClickListener: (WishBrand) -> Unit = {}

    /**
     * Uppercased first character of the brand name, used as the section letter.
     */
    private fun WishBrand.firstLetter(): String = name.first().uppercaseChar().toString()

    /**
     * A header is added whenever the first letter differs from the previous brand's, so order
     * matters. For example, Apple, avocado, Banana gives A, Apple, avocado, B, Banana; Apple,
     * Banana, Acme gives a second A header before Acme. The letter comes from name, not
     * displayName.
     */
    private fun buildRows(brands: List<WishBrand>): List<BrandListRow> {
        if (brands.isEmpty()) return emptyList()
        var currentLetter: String? = null
        return buildList {
            brands.forEach { brand ->
                if (brand.firstLetter() != currentLetter) {
                    currentLetter = brand.firstLetter()
                    currentLetter?.let { letter ->
                        add(BrandListRow.HeaderRow(letter))
                    }
                }
                add(BrandListRow.BrandRow(brand))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(
        holder: BrandViewHolder,
        position: Int,
    ) {
        when (val row = items[position]) {
            is BrandListRow.HeaderRow -> holder.textView.text = row.title
            is BrandListRow.BrandRow -> {
                // The listener is replaced on every bind, so a recycled holder always reports the
                // brand now bound to it.
                holder.itemView.setOnClickListener { brandClickListener(row.brand) }
                val brand = row.brand
                // Same blank-displayName fallback to name as BrandFeedTileView.
                var name = brand.displayName
                if (name == null || name.isBlank()) {
                    name = brand.name
                }
                holder.textView.text = name
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BrandViewHolder {
        // The text view is created in code with no layout XML; the holder's init applies all the
        // styling.
        val textView = ThemedTextView(parent.context)
        // Header rows are marked with getFIRST(); every other view type becomes an item
        // holder.
        return if (viewType == getFIRST()) {
            BrandViewHolder.HeaderViewHolder(textView)
        } else {
            BrandViewHolder.ItemViewHolder(textView)
        }
    }

    /**
     * To set the brands info to be displayed
     * @param brands list brands info
     */
    fun setBrands(brands: List<WishBrand>) {
        // The rows are rebuilt entirely and the whole list is refreshed, with no per-item change
        // tracking.
        items = buildRows(brands)
        notifyDataSetChanged()
    }
}
