/*
 * Holds the overlay's inputs; all default to null, and a null brand hides the logo view.
 */
package com.dorrenia.wish.feed.overlayfeature

import com.dorrenia.wish.model.WishBrand
import com.dorrenia.wish.model.TextSpec

data class OverlayFeatureViewState(
    val discountBannerText: String? = null,
    val urgencyBannerSpec: TextSpec? = null,
    val authorizedBrand: WishBrand? = null
)
