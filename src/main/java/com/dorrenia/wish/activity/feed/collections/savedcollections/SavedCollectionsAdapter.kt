/*
 * Shows saved collection and authorized brand products as clickable tiles. updateItems diffs a new
 * list against the held items, replaces them and dispatches the changes. onBindViewHolder then
 * picks a branch for each product: collection tiles bind their spec and open its deep link, and
 * brand tiles open the brand products screen. Both kinds log the same click event, and items of
 * neither kind are only reported.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandProductsActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.SavedCollectionRowTileViewBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.http.ImagePrefetcher

class SavedCollectionsAdapter constructor(
    private val context: Context,
    private val imagePrefetcher: ImagePrefetcher
) : RecyclerView.Adapter<SavedCollectionTileViewHolder>() {
    /**
     * Backing list read by binding and item count. Replace it through updateItems so RecyclerView
     * is told what changed.
     */
    val items: MutableList<Product> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCollectionTileViewHolder {
        val binding = SavedCollectionRowTileViewBinding.inflate(LayoutInflater.from(parent.context))
        // Every tile's image view gets the one prefetcher this adapter was built with.
        binding.image.setImagePrefetcher(imagePrefetcher)
        return SavedCollectionTileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SavedCollectionTileViewHolder, position: Int) {
        val product = items[position]
        if (product.isCollectionTile) {
            val spec = product.collectionTileSpec
            // A collection tile without a spec can't be bound or navigated, so it is only
            // reported.
            if (spec == null) {
                CrashReporter.reportException(
                    Exception("Trying to load Collection tile deeplink but spec is null!")
                )
            } else {
                bindCollectionTile(holder.binding, spec)
                // Set on every bind, replacing the listener a recycled holder kept from its
                // previous item.
                holder.binding.root.setOnClickListener {
                    EventTracker.EventName.CLICK_COLLECTION_ROW_COLLECTION_TILE.logWithMap(
                        mapOf("collection_id" to spec.feedTag)
                    )
                    DeepLinkNavigator.navigate(
                        (context as BaseActivity),
                        DeepLink(spec.deeplink), true, null, false
                    )
                }
            }
        } else if (product.isAuthorizedBrandTile) {
            bindBrandTile(holder.binding, product.authorizedBrand)

            // Brand tiles log the product's collectionId and open the brand screen by product name
            // and collectionId rather than through a deep link.
            holder.binding.root.setOnClickListener {
                EventTracker.EventName.CLICK_COLLECTION_ROW_COLLECTION_TILE.logWithMap(
                    mapOf("collection_id" to product.collectionId)
                )
                context.startActivity(
                    AuthorizedBrandProductsActivity.createIntent(
                        context,
                        product.name,
                        AuthorizedBrandProductsActivity.Source.TILE,
                        product.collectionId
                    )
                )
            }
        } else {
            CrashReporter.reportException(
                Exception("Saved collections should be brand or collection tile type")
            )
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newList: List<Product>) {
        // Calculated before items is cleared, because the callback reads the old list through
        // items.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun getOldListSize(): Int {
                return items.size
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Uses Product equality, so a matched item with any changed field is rebound.
                return items[oldItemPosition] == newList[newItemPosition]
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Items match first on equal non-null collectionId, and otherwise on equal feedTag
                // when both have a tile spec. Example: ids "a" and "b" with both feedTags "x"
                // still count as the same item through the second branch, while two items with
                // null ids and no specs never match.
                return if (items[oldItemPosition].collectionId != null && newList[newItemPosition].collectionId != null &&
                    items[oldItemPosition].collectionId == newList[newItemPosition].collectionId
                ) {
                    true
                } else if (items[oldItemPosition].collectionTileSpec != null && newList[newItemPosition].collectionTileSpec != null) {
                    items[oldItemPosition].collectionTileSpec?.feedTag ==
                            newList[newItemPosition].collectionTileSpec?.feedTag
                } else {
                    false // The items are different.
                }
            }
        })
        // Copies the new elements in so the dispatched updates bind views from the new list.
        with(items) {
            clear()
            addAll(newList)
        }
        diffResult.dispatchUpdatesTo(this)
    }
}
