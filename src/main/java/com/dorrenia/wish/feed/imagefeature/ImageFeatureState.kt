package com.dorrenia.wish.feed.imagefeature

import com.dorrenia.wish.model.WishViewSpec
import com.dorrenia.wish.feed.switchmap.tile.card.FeedTileSource

/**
 * The view spec is always a fresh default WishViewSpec, so any padding applied comes from its
 * defaults.
 */
fun FeedTileSource.toImageState(): ImageFeatureViewState {
    val imageSource = image
    val imageSpec = WishViewSpec()

    return ImageFeatureViewState(
        wishImage = imageSource,
        imageViewSpec = imageSpec
    )
}
