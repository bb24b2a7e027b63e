/*
 * Shows a row of brand logos in a RecyclerView and reports a tapped brand to the owner through a
 * callback. The owner sets items and onItemClickListener, and each bind looks up the brand by
 * position and loads its logo.
 */
package com.dorrenia.wish.activity.feed.newbranded.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.model.WishBrand
import com.dorrenia.wish.databinding.NewBrandedFeedHeaderBrandItemBinding
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder

class FeedHeaderBrandsAdapter : RecyclerView.Adapter<BindingViewHolder<NewBrandedFeedHeaderBrandItemBinding>>() {

    /**
     * Each assignment replaces the whole list and calls notifyDataSetChanged, so every visible row
     * is rebound and nothing is diffed per item.
     */
    var items: List<WishBrand> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClickListener: (WishBrand) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<NewBrandedFeedHeaderBrandItemBinding> {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(NewBrandedFeedHeaderBrandItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<NewBrandedFeedHeaderBrandItemBinding>, position: Int) {
        val brand = items[position]
        holder.binding.apply {
            brandLogo.setLogo(brand.logoUrl)
        }
        // The lambda captures the brand bound at this position and is replaced on every bind, so a
        // recycled view reports its current brand. It reads onItemClickListener at click time, so
        // reassigning the listener takes effect without rebinding.
        holder.itemView.setOnClickListener { onItemClickListener.invoke(brand) }
    }

    override fun getItemCount(): Int = items.size
}
