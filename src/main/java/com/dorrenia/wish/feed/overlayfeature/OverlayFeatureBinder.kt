/*
 * Binds the tile's discount banner, urgency banner and brand logo to overlayState and parentEvent
 * from ProductFeedStates. bind registers one anonymous observer per LiveData with observeForever
 * and gives each pair to a LiveDataAttachListener on the tile view. Overlay state sets text and
 * logo visibility at once, but the logo image loads later in a Runnable posted to the view.
 * parentEvent triggers logo release, restore or pause calls, and an IndexedState caps the urgency
 * banner's width.
 */
package com.dorrenia.wish.feed.overlayfeature

import androidx.lifecycle.Observer
import com.dorrenia.home.R
import com.dorrenia.wish.model.WishBrand
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feed.switchmap.FeatureBinder
import com.dorrenia.wish.feed.switchmap.FeedTileState
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.card.state.ProductFeedStates
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.setTextOrHide
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setVisible

class OverlayFeatureBinder : FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign> {

    override fun bind(
        parentState: ProductFeedStates,
        binding: ProductFeedTileRedesignBinding,
        view: ProductFeedTileRedesign
    ) {
        val overlayBannerLiveData = parentState.overlayState
        // The observer is typed Any?, so the cast to OverlayFeatureViewState? is unchecked and a
        // value of another type throws ClassCastException.
        val overlayBannerObserver = object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                bindOverlayState(value as OverlayFeatureViewState?, binding, view)
            }
        }
        overlayBannerLiveData.observeForever(overlayBannerObserver)
        view.addOnAttachStateChangeListener(
            LiveDataAttachListener(overlayBannerLiveData, overlayBannerObserver)
        )

        // This local parentState shadows the parameter of the same name and holds the parentEvent
        // LiveData.
        val parentState = parentState.parentEvent
        val parentObserver = object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                (value as FeedTileState?)?.let {
                    applyOverlayState(binding, it)
                }
            }
        }
        parentState.observeForever(parentObserver)
        view.addOnAttachStateChangeListener(LiveDataAttachListener(parentState, parentObserver))
    }

    fun bindOverlayState(
        state: OverlayFeatureViewState?,
        binding: ProductFeedTileRedesignBinding,
        view: ProductFeedTileRedesign
    ) {
        // A null state leaves every overlay view as the previous state set it.
        if (state == null) return

        binding.discountBannerText.setTextOrHide(state.discountBannerText)

        binding.urgencyBannerText.setTextSpec(state.urgencyBannerSpec)

        val brandLogo = state.authorizedBrand
        // Visibility follows brandLogo right away, while loading the logo URL waits until the
        // posted Runnable runs on the view's message queue.
        binding.brandLogoImage.setVisible(brandLogo != null)
        if (brandLogo != null) {
            view.post(OverlayBrandLogoRunnable(brandLogo, binding, state, view))
        }
    }

    private fun applyOverlayState(binding: ProductFeedTileRedesignBinding, state: FeedTileState?) {
        when (state) {
            // Only these three states and IndexedState act; any other value, or null, falls
            // through to Unit.
            FeedTileState.LoadingState -> binding.brandLogoImage.releaseImages()
            FeedTileState.EmptyState -> binding.brandLogoImage.restoreImages()
            FeedTileState.ErrorState -> binding.brandLogoImage.pauseLoading()
            is FeedTileState.IndexedState -> {
                val index = state.index
                // The urgency banner text may take 90% of the tile width, minus the banner image
                val itemWidth = (binding.root.width * 0.9).toInt()
                val maxWidth = itemWidth - binding.urgencyBannerText.getDimensionPixelSize(R.dimen.filter_feed_fragment_urgency_banner_image_size)

                binding.urgencyBannerText.setMaxWidth(maxWidth)
            }
            else -> Unit
        }
    }

    private class OverlayBrandLogoRunnable(
        private val brand: WishBrand,
        private val binding: ProductFeedTileRedesignBinding,
        overlayState: OverlayFeatureViewState,
        view: ProductFeedTileRedesign
    ) : Runnable {
        /**
         * Sets the END fit type before setImageUrl, so it is already in place when brand.logoUrl
         * starts loading.
         */
        override fun run() {
            binding.brandLogoImage.setFitType(NetworkImageView.FitType.END)
            binding.brandLogoImage.setImageUrl(brand.logoUrl, NetworkImageView.ImageFitMode.FIT)
        }
    }
}
