/*
 * Shows or hides the product boost banner on a redesigned feed tile by observing the tile's
 * productBoostState LiveData. bind registers an observer that passes every emitted state to
 * bindProductBoost, which fills in and shows the banner only for a BANNER-type label spec.
 */
package com.dorrenia.wish.feed.switchmap.badge

import androidx.lifecycle.Observer
import com.dorrenia.wish.model.BannerSpec
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feed.switchmap.FeatureBinder
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.card.state.ProductFeedStates
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.ViewUtils

class ProductBoostBinder : FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign> {

    /**
     * observeForever is not tied to any lifecycle, so the LiveData and observer are handed to a
     * LiveDataAttachListener on the view; any value the LiveData already holds is delivered at
     * once.
     */
    override fun bind(parentState: ProductFeedStates, binding: ProductFeedTileRedesignBinding, view: ProductFeedTileRedesign) {
        parentState.productBoostState.apply {
            val observer = object : Observer<ProductBoostFeatureViewState> {
                override fun onChanged(state: ProductBoostFeatureViewState?) {
                    bindProductBoost(state, binding, view)
                }
            }
            observeForever(observer)
            view.addOnAttachStateChangeListener(LiveDataAttachListener(this, observer))
        }
    }

    /**
     * A null state changes nothing and leaves the banner as it was. A null spec hides the banner,
     * and so does any type other than BANNER, such as BADGE.
     */
    fun bindProductBoost(state: ProductBoostFeatureViewState?, binding: ProductFeedTileRedesignBinding, view: ProductFeedTileRedesign) {
        state?.run {
            if (productBoostFeedTileLabelSpec == null) {
                ViewUtils.hide(binding.productBoostBanner)
                return
            }
            when (productBoostFeedTileLabelSpec.type) {
                BannerSpec.BannerType.BANNER -> {
                    binding.productBoostBanner.setText(productBoostFeedTileLabelSpec.text)
                    ViewUtils.show(binding.productBoostBanner)
                }
                else -> {
                    ViewUtils.hide(binding.productBoostBanner)
                }
            }
        }
    }
}
