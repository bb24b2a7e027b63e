/*
 * Turns a ProductFeedTileSpec into per-feature view states and publishes them, plus tile-level
 * events, on one ProductFeedStates instance that the binders observe. bindSpec delegates to
 * updateStates. That method either emits only the image state with empty defaults for the rest, or
 * derives every feature state and applies cross-feature rules before writing. Each post method
 * sets one FeedTileState on parentEvent. All writes go through LiveData.value, so they must run on
 * the main thread.
 */
package com.dorrenia.wish.feed.card.state

import com.dorrenia.wish.model.WishViewSpec
import com.dorrenia.wish.feed.switchmap.FeedTileState
import com.dorrenia.wish.feed.tile2.ProductFeedTileSpec
import com.dorrenia.wish.feed.tile2.hasExtendedDetails
import com.dorrenia.wish.feed.tile.badge.toBadgesState
import com.dorrenia.wish.feed.switchmap.badge.toProductBoostState
import com.dorrenia.wish.feed.tile.productdetails.toProductDetailsState
import com.dorrenia.wish.feed.imagefeature.toImageState
import com.dorrenia.wish.feed.overlayfeature.toOverlayState
import com.dorrenia.wish.feed.tile.pricing.toPricingState
import com.dorrenia.wish.feed.card.ratings.toRatingsState
import com.dorrenia.wish.feed.card.ratings.RatingsFeatureViewState
import com.dorrenia.wish.feed.tile.pricing.PricingFeatureViewState
import com.dorrenia.wish.feed.tile.badge.BadgesFeatureViewState
import com.dorrenia.wish.feed.overlayfeature.OverlayFeatureViewState
import com.dorrenia.wish.feed.switchmap.badge.ProductBoostFeatureViewState
import com.dorrenia.wish.feed.tile.productdetails.ProductDetailsFeatureViewState

class ProductFeedViewModel {
    /**
     * Created once per view model and shared with the binders. The LiveData objects inside are
     * never replaced; only their values change.
     */
    val states: ProductFeedStates
    init{
        states = ProductFeedStates()
    }

    private fun updateStates(spec: ProductFeedTileSpec) {
        val imageState = spec.toImageState()

        // Without extended details only the image is shown
        if(!spec.hasExtendedDetails()){
            states.imageState.value = imageState
            // The other states are emptied, so a reused tile hides an earlier spec's details.
            states.ratingState.value = RatingsFeatureViewState()
            states.pricingState.value = PricingFeatureViewState()
            states.badgeState.value = BadgesFeatureViewState()
            states.overlayState.value = OverlayFeatureViewState()
            states.productBoostState.value = ProductBoostFeatureViewState()
            states.productDetailsState.value = ProductDetailsFeatureViewState()
            return
        }

        val ratingsState = spec.toRatingsState()
        val productDetailsState =  spec.toProductDetailsState()
        val overlayState = spec.toOverlayState()
        val productBoostState = spec.toProductBoostState()
        val pricingState = spec.toPricingState()
        // The badge state reads isBadge from the boost state, so the boost state must be computed
        // first.
        val badgeState = spec.toBadgesState(productBoostState.isBadge)

        // True when the rating shows as a star row or a single icon. For example, a SINGLE rating
        // gives true, so numPurchasedText is cleared below, while a null spec keeps the purchase
        // text.
        val hideRating = ratingsState.isRatingVisible()

        // A visible rating replaces the purchase count
        val productDetailsStateClearedPurchases = when(hideRating){
            true -> productDetailsState.copy(numPurchasedText = null)
            else ->productDetailsState
        }
        // In the detailed layout the image's view spec is replaced by a fresh WishViewSpec; the
        // image-only path above keeps the spec unchanged.
        val imageStateClearedAction = imageState.copy(imageViewSpec = WishViewSpec())
        // A boost banner replaces the discount banner
        val overlayStateClearedDealBanner = when(productBoostState.isBanner){
            true -> overlayState.copy(discountBannerText = null)
            else -> overlayState
        }
        // Each assignment notifies that stream's active observers at once, in this order, from
        // ratings through product details.
        states.ratingState.value = ratingsState
        states.pricingState.value = pricingState
        states.imageState.value = imageStateClearedAction
        states.badgeState.value = badgeState
        states.overlayState.value = overlayStateClearedDealBanner
        states.productBoostState.value = productBoostState
        states.productDetailsState.value = productDetailsStateClearedPurchases
    }

    /**
     * Width and height go into IndexedState exactly as given, with no range check.
     */
    fun postDimensionsChanged(width: Int, height: Int) {
        states.parentEvent.value = FeedTileState.IndexedState(width, height)
    }

    fun bindSpec(spec: ProductFeedTileSpec) {
        updateStates(spec)
    }

    fun postDismiss() {
        states.parentEvent.value = FeedTileState.ErrorState
    }

    fun postTap() {
        states.parentEvent.value = FeedTileState.LoadingState
    }

    fun postCollapse() {
        states.parentEvent.value = FeedTileState.EmptyState
    }
}
