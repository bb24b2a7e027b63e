/*
 * Sealed set of RecyclerView holders for the browse feed, one subclass per tile view; each
 * subclass narrows the view property to its concrete tile class so binding code can use that type
 * without casting.
 */
package com.dorrenia.wish.activity.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.activity.feed.collections.CollectionFeedTileView
import com.dorrenia.wish.activity.feed.newbranded.BrandFeedTileView
import com.dorrenia.wish.feed.ProductRowView
import com.dorrenia.wish.feed.referral.ReferralFeedTileView
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign

/**
 * Because the class is sealed, a when over a holder can cover these five subclasses exhaustively
 * without an else branch.
 */
sealed class BrowseViewHolder(open val view: View) : RecyclerView.ViewHolder(view) {
    class GenericFeedViewHolder(override val view: ProductRowView) :
        BrowseViewHolder(view)

    class ComponentViewHolder(override val view: ProductFeedTileRedesign) :
        BrowseViewHolder(
            view
        )

    class CollectionsViewHolder(override val view: CollectionFeedTileView) :
        BrowseViewHolder(
            view
        )

    class NewBrandedViewHolder(override val view: BrandFeedTileView) :
        BrowseViewHolder(view)

    class ModuleViewHolder(override val view: ReferralFeedTileView) :
        BrowseViewHolder(view)
}
