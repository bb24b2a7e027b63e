/*
 * Groups the LiveData streams for one product feed tile: one parent event stream plus a separate
 * view-state stream per feature (ratings, image, pricing, badges, overlay, product boost, product
 * details). ProductFeedViewModel writes to them and feature binders such as RatingViewBinder
 * observe them, so each binder re-renders only its own slice. Each defaults to a new
 * MutableLiveData with no value set, so observers receive nothing until the first write.
 */
package com.dorrenia.wish.feed.card.state

import androidx.lifecycle.MutableLiveData
import com.dorrenia.wish.feed.switchmap.FeedTileState
import com.dorrenia.wish.feed.tile.badge.BadgesFeatureViewState
import com.dorrenia.wish.feed.switchmap.badge.ProductBoostFeatureViewState
import com.dorrenia.wish.feed.tile.productdetails.ProductDetailsFeatureViewState
import com.dorrenia.wish.feed.imagefeature.ImageFeatureViewState
import com.dorrenia.wish.feed.overlayfeature.OverlayFeatureViewState
import com.dorrenia.wish.feed.tile.pricing.PricingFeatureViewState
import com.dorrenia.wish.feed.card.ratings.RatingsFeatureViewState

class ProductFeedStates(
    val parentEvent: MutableLiveData<FeedTileState> = MutableLiveData<FeedTileState>(),
    val ratingState: MutableLiveData<RatingsFeatureViewState> = MutableLiveData<RatingsFeatureViewState>(),
    val imageState: MutableLiveData<ImageFeatureViewState> = MutableLiveData<ImageFeatureViewState>(),
    val pricingState: MutableLiveData<PricingFeatureViewState> = MutableLiveData<PricingFeatureViewState>(),
    val badgeState: MutableLiveData<BadgesFeatureViewState> = MutableLiveData<BadgesFeatureViewState>(),
    val overlayState: MutableLiveData<OverlayFeatureViewState> = MutableLiveData<OverlayFeatureViewState>(),
    val productBoostState: MutableLiveData<ProductBoostFeatureViewState> = MutableLiveData<ProductBoostFeatureViewState>(),
    val productDetailsState: MutableLiveData<ProductDetailsFeatureViewState> = MutableLiveData<ProductDetailsFeatureViewState>()
)
