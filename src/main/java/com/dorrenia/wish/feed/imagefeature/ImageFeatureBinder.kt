/*
 * Binds the tile's image view to two LiveData streams from ProductFeedStates. imageState carries
 * an ImageFeatureViewState that picks the image, padding and visibility. parentEvent carries a
 * FeedTileState that triggers release, restore or pause calls on the same view. bind resets the
 * view, registers both observers with observeForever, and gives each LiveData and observer pair to
 * a LiveDataAttachListener on the tile view.
 */
package com.dorrenia.wish.feed.imagefeature

import android.view.View
import androidx.lifecycle.Observer
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feed.switchmap.FeatureBinder
import com.dorrenia.wish.feed.switchmap.FeedTileState
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.card.state.ProductFeedStates
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.hide

/**
 * imagePrefetcher may be null, and it is passed unchanged to the image view on every bind.
 */
class ImageFeatureBinder(
    private val imagePrefetcher: ImagePrefetcher?
) : FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign> {

    override fun bind(
        parentState: ProductFeedStates,
        binding: ProductFeedTileRedesignBinding,
        view: ProductFeedTileRedesign
    ) {
        // The view is reset before any observer is registered, so a state delivered during
        // registration lands on a released view.
        binding.image.apply {
            setImagePrefetcher(this@ImageFeatureBinder.imagePrefetcher)
            setPlaceholderColor(getColor(R.color.image_placeholder_light_background))
            releaseImages()
        }

        val imageFeatureState = parentState.imageState
        val imageObserver = ImageStateObserver<ImageFeatureViewState?>(binding, this, parentState, view)
        // observeForever has no lifecycle owner and keeps the observer until it is removed; if
        // imageState already holds a value, that value is delivered at once, inside this call.
        imageFeatureState.observeForever(imageObserver)
        view.addOnAttachStateChangeListener(
            LiveDataAttachListener<ImageFeatureViewState?>(imageFeatureState, imageObserver)
        )

        val parentStateLiveData = parentState.parentEvent
        val parentObserver = FeatureStateObserver<FeedTileState?>(binding, this, parentState, view)
        parentStateLiveData.observeForever(parentObserver)
        view.addOnAttachStateChangeListener(
            LiveDataAttachListener<FeedTileState?>(parentStateLiveData, parentObserver)
        )
    }

    fun bindImageState(state: ImageFeatureViewState?, binding: ProductFeedTileRedesignBinding) {
        // A null state changes nothing, so the view keeps whatever the previous state set.
        if (state == null) return

        val wishImage = state.wishImage
        // A state with no image hides the view; a state with an image makes it visible again.
        if (wishImage == null) {
            binding.image.hide()
            return
        }
        binding.image.visibility = View.VISIBLE

        // Each null side keeps the view's current padding: a spec with only top = 8 changes the
        // top and leaves the other three sides as they were.
        state.imageViewSpec?.padding?.let { padding ->
            binding.image.setPadding(padding.left ?: binding.image.paddingLeft, padding.top ?: binding.image.paddingTop,
                padding.right ?: binding.image.paddingRight, padding.bottom ?: binding.image.paddingBottom)
        }

        // An equal URL calls restoreImages instead of loading the image again through setImage.
        if (wishImage.url != binding.image.imageUrl) {
            binding.image.setImage(wishImage, NetworkImageView.ImageFitMode.FIT)
        } else {
            binding.image.restoreImages()
        }
    }

    /**
     * Only the three fixed states act on the image; any other FeedTileState, or null, is ignored.
     */
    private fun applyImageState(binding: ProductFeedTileRedesignBinding, state: FeedTileState?) {
        when (state) {
            FeedTileState.LoadingState -> binding.image.releaseImages()
            FeedTileState.EmptyState -> binding.image.restoreImages()
            FeedTileState.ErrorState -> binding.image.pauseLoading()
            else -> Unit
        }
    }

    private class ImageStateObserver<T>(
        private val binding: ProductFeedTileRedesignBinding,
        private val binder: ImageFeatureBinder,
        parentState: ProductFeedStates,
        view: ProductFeedTileRedesign
    ) : Observer<T> {
        override fun onChanged(imageState: T) {
            // The unchecked cast means a value that is not an ImageFeatureViewState throws
            // ClassCastException here.
            binder.bindImageState(imageState as ImageFeatureViewState?, binding)
        }
    }

    private class FeatureStateObserver<T>(
        private val binding: ProductFeedTileRedesignBinding,
        private val binder: ImageFeatureBinder,
        parentState: ProductFeedStates,
        view: ProductFeedTileRedesign
    ) : Observer<T> {
        /**
         * A null event is dropped before applyImageState is reached.
         */
        override fun onChanged(parentState: T) {
            (parentState as FeedTileState?)?.let { binder.applyImageState(binding, it) }
        }
    }
}
