/*
 * Sets up a UniversalFeedAdapter with one delegate per kind of feed tile, each paired with the
 * handler for that kind. Most delegates and handlers receive the feed id. Product tiles get a list
 * of feature binders from createRenderers, and the experiment flags in that list come from a new
 * FeedExperimentConfig.
 */
package com.dorrenia.wish.feed3

import com.dorrenia.wish.activity.browse.TabSelector
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feedview.UniversalFeedAdapter
import com.dorrenia.wish.feed.recyclerdelegates.BrandDelegate
import com.dorrenia.wish.feed.recyclerdelegates.CollectionDelegate
import com.dorrenia.wish.feed.recyclerdelegates.DealCardDelegate
import com.dorrenia.wish.feed.recyclerdelegates.FeatureListDelegate
import com.dorrenia.wish.feed.recyclerdelegates.FooterModuleDelegate
import com.dorrenia.wish.feed.recyclerdelegates.HeaderModuleDelegate
import com.dorrenia.wish.feed.recyclerdelegates.ProductRowDelegate
import com.dorrenia.wish.feed.tile.BrandFeedTileHandler
import com.dorrenia.wish.feed.tile.CollectionFeedTileHandler
import com.dorrenia.wish.feed.tile.ProductFeedTileHandler
import com.dorrenia.wish.feed.tile.ProductRowHandler
import com.dorrenia.wish.feed.tile.ReferralFeedTileHandler
import com.dorrenia.wish.feed.tile.UkVatShortBannerHandler
import com.dorrenia.wish.feed.tile.UkVatTallBannerHandler
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.feed.switchmap.FeatureBinder
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.switchmap.badge.ProductBoostBinder
import com.dorrenia.wish.feed.tile.productdetails.ProductDetailsBinder
import com.dorrenia.wish.feed.imagefeature.ImageFeatureBinder
import com.dorrenia.wish.feed.overlayfeature.OverlayFeatureBinder
import com.dorrenia.wish.feed.tile.pricing.PricingBinder
import com.dorrenia.wish.feed.card.ratings.RatingViewBinder
import com.dorrenia.wish.feed.tile.badge.BadgesBinder
import com.dorrenia.wish.feed.card.state.ProductFeedStates

/**
 * Returns a new binder list on every call. Only the image binder receives the prefetcher, which
 * may be null, and only the pricing binder receives the two experiment flags.
 */
fun createRenderers(
    imagePrefetcher: ImagePrefetcher?,
    experimentConfig: FeedExperimentConfig,
): List<FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign>> = listOf(
    ImageFeatureBinder(imagePrefetcher),
    PricingBinder(experimentConfig.newLayoutEnabled, experimentConfig.compactTilesEnabled),
    RatingViewBinder(),
    OverlayFeatureBinder(),
    BadgesBinder(),
    ProductBoostBinder(),
    ProductDetailsBinder()
)

fun UniversalFeedAdapter.setAllRenderers(
    feedId: String,
    feedType: ProductEventTracker.FeedType,
    tabSelector: TabSelector,
    imagePrefetcher: ImagePrefetcher?,
) {
    // A new FeedExperimentConfig is read on each call, so flags changed in AppConfig apply the
    // next time renderers are set. Referral tiles go to DealCardDelegate. The tall-banner handler
    // is given to FooterModuleDelegate and the short-banner handler to HeaderModuleDelegate.
    setRenderers(
        FeatureListDelegate(feedId, createRenderers(imagePrefetcher, FeedExperimentConfig()), ProductFeedTileHandler(feedId, feedType)),
        BrandDelegate(BrandFeedTileHandler(feedId)),
        DealCardDelegate(ReferralFeedTileHandler()),
        CollectionDelegate(CollectionFeedTileHandler(feedId)),
        ProductRowDelegate(feedId, ProductRowHandler(tabSelector)),
        FooterModuleDelegate(feedId, UkVatTallBannerHandler()),
        HeaderModuleDelegate(feedId, UkVatShortBannerHandler()),
    )
}
