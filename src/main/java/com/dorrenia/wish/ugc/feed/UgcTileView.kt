/*
 * Base for review tiles. bind picks the image to show, fills the tile through three abstract hooks
 * in a fixed order, attaches a click listener and logs an image or video impression. Subclasses
 * only supply the user info, helpful text and product image.
 */
package com.dorrenia.wish.ugc.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.model.RatingAuthor

abstract class UgcTileView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun bind(item: Rating, feedTitle: String?, listener: UgcTileListener, position: Int) {
        // A non-empty video URL makes the tile a video tile, which shows the video's thumbnail.
        // Otherwise imageUrl is used, and it may be null.
        val isVideoType = !item.videoUrl.isNullOrEmpty()
        val imageUrl = if (isVideoType) item.thumbnailUrl else item.imageUrl
        val userInfo = item.author
        setupUserInfo(userInfo)
        setHelpfulText(item, feedTitle)
        setProduct(imageUrl)
        // A new listener is made on each bind and captures this item, its type and its position,
        // so a recycled view reports the item it currently shows.
        setOnClickListener(UgcTileClickListener(listener, item, isVideoType, position))
        // An impression is logged on every bind, so binding the same item again logs again.
        if (isVideoType) {
            EventTracker.EventName.IMPRESSION_UGC_TILE_VIDEO.logWithMap(item.trackingParams)
        } else {
            EventTracker.EventName.IMPRESSION_UGC_TILE_IMAGE.logWithMap(item.trackingParams)
        }
    }

    protected abstract fun setHelpfulText(item: Rating, upvoteText: String?)
    protected abstract fun setProduct(imageUrl: String?)
    protected abstract fun setupUserInfo(userInfo: RatingAuthor)

    private class UgcTileClickListener(
        private val listener: UgcTileListener,
        private val item: Rating,
        private val isVideoType: Boolean,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Hands the item, whether it is a video and its adapter position to the listener
            // supplied by the adapter.
            listener.onRatingTileClicked(item, isVideoType, position)
        }
    }
}
