/*
 * Product feed tile that hands its lifecycle and scroll events to a ProductFeedViewModel, while
 * FeatureBinder instances wire that model's states into the binding. setFeatures must run first:
 * stateManager is lateinit, so refresh, onScroll, onHidden, load and setSpec throw
 * UninitializedPropertyAccessException before it. Image pausing, resuming and release go straight
 * to binding.image.
 */
package com.dorrenia.wish.feed.switchmap

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feed.card.state.ProductFeedStates
import com.dorrenia.wish.feed.card.state.ProductFeedViewModel
import com.dorrenia.wish.feed.tile2.ProductFeedTileSpec
import com.dorrenia.wish.feed.tile.LastFetchedUrlSource
import com.dorrenia.wish.ui.grid.StaggeredGridView
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks
import com.dorrenia.wish.util.ViewUtils

class ProductFeedTileRedesign constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ImageLifecycle, ViewLifecycleCallbacks, StaggeredGridView.GridItemListener,
    LastFetchedUrlSource {

    val binding: ProductFeedTileRedesignBinding = ProductFeedTileRedesignBinding.inflate(
        ViewUtils.inflater(this),
        this,
        true
    )

    private lateinit var stateManager: ProductFeedViewModel

    /**
     * Runs on every setSpec, so padding or background left from an earlier use is reset:
     * setBackgroundResource(0) drops any drawable, then a white color is applied.
     */
    private fun applyDefaultStyle() {
        setPadding(0, 0, 0, 0)
        setBackgroundResource(0)
        setBackgroundColor(ViewUtils.getColor(this, R.color.white))
    }

    fun setFeatures(viewStateManager: ProductFeedViewModel, features: List<FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign>>) {
        // Each binder gets the same states object, binding and this view, in list order, and the
        // model is stored only after all of them have run.
        features.forEach { it.bind(viewStateManager.states, binding, this) }
        stateManager = viewStateManager
    }

    override fun refresh() {
        stateManager.postTap()
    }

    override fun onScroll(firstVisibleIndex: Int, numVisibleItems: Int) {
        stateManager.postDimensionsChanged(firstVisibleIndex, numVisibleItems)
    }

    /**
     * Reads the URL of the image view; it may be null.
     */
    override val lastFetchedURL: String?
        get() = binding.image.imageUrl

    override fun onHidden() {
        stateManager.postDismiss()
    }

    override fun load() {
        stateManager.postCollapse()
    }

    override fun pauseLoading() {
        binding.image.pauseLoading()
    }

    override fun resumeLoading() {
        binding.image.resumeLoading()
    }

    /** Stops the image load in flight, so a recycled tile is not filled with the old image. */
    fun cancelImageRequest() {
        binding.image.pauseLoading()
    }

    fun releaseImage() {
        binding.image.releaseImages()
    }

    /**
     * The order is style reset, then the spec is bound into the model, then the same postCollapse
     * that load sends.
     */
    fun setSpec(spec: ProductFeedTileSpec) {
        applyDefaultStyle()
        stateManager.bindSpec(spec)
        stateManager.postCollapse()
    }
}
