/*
 * Holds the image and its view spec; both default to null, and a null image hides the view.
 */
package com.dorrenia.wish.feed.imagefeature

import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.WishViewSpec

data class ImageFeatureViewState(
    val wishImage: ImageSource? = null,
    val imageViewSpec: WishViewSpec? = null
)
