package com.dorrenia.wish.ugc.feed

import com.dorrenia.wish.model.Rating

/**
 * Receives clicks on UGC feed tiles.
 */
interface UgcTileListener {
    /**
     * position is the tapped tile's adapter position.
     */
    fun onRatingTileClicked(rating: Rating, isVideo: Boolean, position: Int)
}
