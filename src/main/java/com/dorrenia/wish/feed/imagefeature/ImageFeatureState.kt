/*
 * Maps a tile spec to the image state by copying productImage and pairing it with a WishViewSpec
 * built with no arguments.
 */
package com.dorrenia.wish.feed.imagefeature

import com.dorrenia.wish.model.WishViewSpec
import com.dorrenia.wish.feed.tile2.ProductFeedTileSpec

fun ProductFeedTileSpec.toImageState(): ImageFeatureViewState {
    val imageSource = productImage
    val imageSpec = WishViewSpec()

    return ImageFeatureViewState(
        wishImage = imageSource,
        imageViewSpec = imageSpec
    )
}
