/*
 * Horizontal strip of pickup location tiles that hides itself when there are no locations. It owns
 * a BrowseByStoreTileAdapter and forwards extraInfo, the image prefetcher and the location list to
 * it.
 */
package com.dorrenia.wish.activity.feed.blue.browsebystore

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.databinding.BrowseByStoreHeaderBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setVisible

class BrowseByStoreTilesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tileAdapter = BrowseByStoreTileAdapter(context)
    var extraInfo: Map<String, String> = mapOf()
        set(value) {
            field = value
            // Forwarded on each assignment, and the adapter reads it at tap time, so a change also
            // reaches tiles already shown.
            tileAdapter.extraInfo = extraInfo
        }

    init {
        BrowseByStoreHeaderBinding.inflate(inflater(), this, true).apply {
            recycler.adapter = tileAdapter
            recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    fun setImageHttpPrefetcher(
        imagePrefetcher: ImagePrefetcher?
    ) {
        // A null prefetcher is ignored and the previous one stays. Call this before locations are
        // set, because the adapter applies the prefetcher only to new view holders.
        imagePrefetcher?.let {
            tileAdapter.imagePrefetcher = it
        }
    }

    fun setLocations(locations: List<WishBluePickupLocation>) {
        tileAdapter.setLocations(locations)
        tileAdapter.notifyDataSetChanged()
        setVisible(locations.isNotEmpty())
    }
}
