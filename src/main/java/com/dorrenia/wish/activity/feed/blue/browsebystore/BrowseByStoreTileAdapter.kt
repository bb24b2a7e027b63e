/*
 * Lists nearby pickup locations as tiles showing name, distance, image and curbside badge. Tapping
 * a tile opens BrowseByStoreFeedActivity for that location and logs the tap with extraInfo.
 * setLocations swaps in the new list and dispatches a DiffUtil result so that only changed tiles
 * are rebound.
 */
package com.dorrenia.wish.activity.feed.blue.browsebystore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.databinding.BrowseByStoreTileViewBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.util.setVisible

class BrowseByStoreTileAdapter(private val context: Context) : RecyclerView.Adapter<BrowseByStoreTileViewHolder>() {
    private var locations = listOf<WishBluePickupLocation>()
    /**
     * Applied only when a view holder is created, so setting it after tiles exist leaves those
     * tiles without it.
     */
    var imagePrefetcher: ImagePrefetcher? = null
    var extraInfo: Map<String, String>? = null

    override fun onBindViewHolder(holder: BrowseByStoreTileViewHolder, position: Int) {
        val location = locations[position]
        with(holder.binding) {
            name.text = location.storeName
            distance.text = location.storeDistance
            storeImage.setImageUrl(location.storeImageUrl)
            curbsideBadge.setVisible(location.isCurbsidePickupActive)

            // The listener captures this location, so a rebound holder gets a new listener for the
            // store at its new position.
            root.setOnClickListener {
                context.startActivity(BrowseByStoreFeedActivity.createIntent(context, location))
                EventTracker.EventName.CLICK_PICKUP_BROWSE_NEARBY_STORES_STORE_CELL.logWithMap(extraInfo)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrowseByStoreTileViewHolder {
        return BrowseByStoreTileViewHolder(
            BrowseByStoreTileViewBinding.inflate(
                LayoutInflater.from(parent.context))
        ).also {
            it.binding.storeImage.setImagePrefetcher(imagePrefetcher)
        }
    }

    override fun getItemCount(): Int {
        return locations.count()
    }

    fun setLocations(newLocations: List<WishBluePickupLocation>) {
        // The previous list is kept before locations is replaced, so the callback compares it with
        // the new list.
        val oldLocations = locations
        locations = newLocations

        DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                // Items match only when they are the same object, so a reloaded list of equal but
                // new objects shows as removals and inserts rather than unchanged rows.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    oldLocations[oldItemPosition] === newLocations[newItemPosition]

                override fun getOldListSize(): Int = oldLocations.size

                override fun getNewListSize(): Int = newLocations.size

                // Uses equals, which decides whether a matching item needs rebinding.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldLocations[oldItemPosition] == newLocations[newItemPosition]
            }

        ).dispatchUpdatesTo(this)
    }
}
