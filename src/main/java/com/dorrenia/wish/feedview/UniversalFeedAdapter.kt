/*
 * Renders a diffed list of FeedItem by handing each row to a registered FeedDelegate. After
 * setRenderers, delegates are indexed twice. The first index uses the simple name of the item
 * class a delegate handles and picks the delegate for an item. The second uses the delegate's
 * hashCode, which serves as the RecyclerView view type; it finds the same delegate again when
 * holders are created, attached and recycled. setRenderers must run before any item is shown,
 * since both lookups use getValue and throw NoSuchElementException on a miss.
 */
package com.dorrenia.wish.feedview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.item.FeedItemDiffCallback
import com.dorrenia.wish.feed.recyclerdelegates.FeedDelegate
import com.dorrenia.wish.ui.recyclerview.SpanSizeProvider

/**
 * Adapter for Universal Feed View that delegates to [FeedDelegate]
 *
 * Can provide as many [FeedDelegate] as it needs, and supports compatible feed item types.
 * An item type without a matching delegate fails with an exception when its delegate is looked up.
 */
class UniversalFeedAdapter : ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback()),
    SpanSizeProvider {

    /**
     * Maps a view type (a delegate's hashCode) to its delegate; the whole map is replaced on each
     * setRenderers call.
     */
    private var renderersByType: Map<Int, FeedDelegate<*, *>> = emptyMap()
    /**
     * Keyed by FeedItem.simpleNameOf of the delegate's item class and matched against
     * FeedItem.itemType; if two delegates handle the same class, associateBy keeps only the later
     * one.
     */
    private var renderersByKey: Map<String, FeedDelegate<*, *>> = emptyMap()

    fun setRenderers(vararg renderers: FeedDelegate<*, *>) {
        updateRenderers(renderers.toList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Stores the bound position on the view, so onViewAttachedToWindow can fetch the same item
        // later without asking the holder for its position.
        holder.itemView.setTag(R.id.universal_adapter_tag_position, position)
        bindHolder(
            rendererForItem(item) as FeedDelegate<FeedItem, RecyclerView.ViewHolder>,
            holder,
            item,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The unchecked cast holds because this view type came from this same delegate in
        // getItemViewType.
        val renderer = rendererForType(viewType) as FeedDelegate<FeedItem, RecyclerView.ViewHolder>
        return renderer.createViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Reads the position saved in onBindViewHolder; the cast fails if the view is attached
        // before this adapter has bound it.
        val position = holder.itemView.getTag(R.id.universal_adapter_tag_position) as Int
        val renderer =
            rendererForType(holder.itemViewType) as FeedDelegate<FeedItem, RecyclerView.ViewHolder>
        // Attachment is passed to the delegate's onItemClick, with the item at the saved position.
        attachHolder(renderer, holder, this.getItem(position), position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleHolder(
            rendererForType(holder.itemViewType) as FeedDelegate<FeedItem, RecyclerView.ViewHolder>,
            holder
        )
    }

    /**
     * The view type is chosen from the item's type name: an item whose itemType matches a
     * delegate's key yields that delegate's hashCode, which onCreateViewHolder maps back to the
     * delegate.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val rendererFactory = rendererForItem(item)
        return viewTypeOf(rendererFactory)
    }

    /**
     * The span comes straight from the item, so a grid layout can give rows different widths.
     */
    override fun getSpanSize(position: Int) = getItem(position).span

    private fun <ITEM : FeedItem, HOLDER : RecyclerView.ViewHolder> bindHolder(
        factory: FeedDelegate<ITEM, HOLDER>,
        holder: HOLDER,
        item: ITEM,
        position: Int
    ) {
        factory.bindViewHolder(holder, item, position)
    }

    private fun <ITEM : FeedItem, HOLDER : RecyclerView.ViewHolder> attachHolder(
        factory: FeedDelegate<ITEM, HOLDER>,
        holder: HOLDER,
        item: ITEM,
        position: Int
    ) {
        factory.onItemClick(position, item, holder)
    }

    private fun <ITEM : FeedItem, HOLDER : RecyclerView.ViewHolder> recycleHolder(
        factory: FeedDelegate<ITEM, HOLDER>,
        holder: HOLDER
    ) {
        factory.unbindViewHolder(holder)
    }

    private fun updateRenderers(renderers: List<FeedDelegate<*, *>>) {
        renderersByKey = renderers.associateBy { FeedItem.simpleNameOf(it.getItemClass()) }
        renderersByType = renderers.associateBy(::viewTypeOf)
    }

    private fun rendererForType(viewType: Int): FeedDelegate<*, *> {
        return renderersByType.getValue(viewType)
    }

    private fun rendererForItem(item: FeedItem): FeedDelegate<*, *> {
        return renderersByKey.getValue(item.itemType)
    }

    private fun viewTypeOf(renderer: FeedDelegate<*, *>): Int {
        // Uses object identity unless a delegate overrides hashCode; the same value serves as both
        // map key and view type.
        return renderer.hashCode()
    }

    /**
     * Returns a copy of the supported type names; the view passes it to the view model, which
     * drops unsupported items before they reach this adapter.
     */
    fun getRendererKeys(): Set<String> {
        return renderersByKey.keys.toSet()
    }
}
