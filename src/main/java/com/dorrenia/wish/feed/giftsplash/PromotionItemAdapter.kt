/*
 * Feeds a HorizontalListView with one PromotionItemView per PromotionCardSpec. Every item has the
 * same width and height, and the list has fixed start and end padding, all read as pixel offsets
 * from dimension resources.
 */
package com.dorrenia.wish.feed.giftsplash

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.feed.promotion.cardview.PromotionItemView
import com.dorrenia.wish.model.PromotionCardSpec
import com.dorrenia.wish.ui.listview.HorizontalListView

class PromotionItemAdapter(
    private val context: Context,
    private val items: List<PromotionCardSpec>
) : HorizontalListView.HorizontalListAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): PromotionCardSpec {
        return items[position]
    }

    /**
     * Position is ignored, so every item gets the same width; the height works the same way.
     */
    override fun getItemWidth(position: Int): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.deeplink_horizontal_card_width)
    }

    override fun getItemHeight(position: Int): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.deeplink_horizontal_card_height)
    }

    override fun getStartPadding(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.eight_padding)
    }


    override fun getEndPadding(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.ten_padding)
    }

    /**
     * convertView is not reused, so each call builds a new PromotionItemView and sets it up from
     * the spec at this position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = PromotionItemView(context)
        itemView.setup(items[position])
        return itemView
    }
}
