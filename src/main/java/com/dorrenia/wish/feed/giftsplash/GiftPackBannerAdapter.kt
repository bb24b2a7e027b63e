/*
 * Feeds a list of promotion card specs to a RecyclerView, one promotion card view per item, and
 * sets each holder's view up from the spec at its position when bound.
 */
package com.dorrenia.wish.feed.giftsplash

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.activity.feed.promotion.cardview.PromotionCardView
import com.dorrenia.wish.model.PromotionCardSpec
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder

class GiftPackBannerAdapter : RecyclerView.Adapter<SingleViewHolder<PromotionCardView>>() {
    private var items: List<PromotionCardSpec> = emptyList()

    override fun onBindViewHolder(holder: SingleViewHolder<PromotionCardView>, position: Int) {
        holder.view.setup(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleViewHolder<PromotionCardView> {
        val promotionCardView = PromotionCardView(parent.context)
        return SingleViewHolder(promotionCardView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list and redraws every row; an empty list leaves the adapter with no
     * items.
     */
    fun setItems(value: List<PromotionCardSpec>) {
        items = value
        notifyDataSetChanged()
    }
}
