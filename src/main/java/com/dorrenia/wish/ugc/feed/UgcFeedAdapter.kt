package com.dorrenia.wish.ugc.feed

import android.view.ViewGroup
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.model.UGCFeedResponseModel
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.ui.recyclerview.adapter.HeaderFooterAdapter

class UgcFeedAdapter : HeaderFooterAdapter<Rating, SingleViewHolder<UgcTileView>>() {

    private var feedTitle: String? = null
    /**
     * This must be set through setResponse before any holder is bound, or bindItem throws an
     * uninitialized-property error.
     */
    private lateinit var listener: UgcTileListener
    private var viewType: Int = 0

    /**
     * viewType 1 gives the V1 tile and 3 gives the V2 tile. Every other value, including the
     * default 0, gives the V3 tile.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder<UgcTileView> {
        val context = parent.context

        // view type 1 uses the V1 tile, 3 the V2 tile, any other the V3 tile
        val view = when (viewType) {
            1 -> UgcFeedV1View(context)
            3 -> UgcFeedV2View(context)
            else -> UgcFeedV3View(context)
        }

        return SingleViewHolder(view)
    }

    override fun bindItem(
        holder: SingleViewHolder<UgcTileView>,
        item: Rating,
        position: Int
    ) {
        holder.view.bind(item, feedTitle, listener, position)
    }

    /**
     * A single viewType applies to every item, so all tiles in a response share one layout.
     */
    fun setResponse(response: UGCFeedResponseModel, listener: UgcTileListener, viewType: Int) {
        feedTitle = response.upvoteText
        this.listener = listener
        this.viewType = viewType
        setItems(response.results)
    }

    /**
     * Every position returns the same type, taken from the last setResponse.
     */
    override fun getItemType(position: Int): Int = viewType
    override fun onItemViewRecycled(holder: SingleViewHolder<UgcTileView>) = Unit
}
