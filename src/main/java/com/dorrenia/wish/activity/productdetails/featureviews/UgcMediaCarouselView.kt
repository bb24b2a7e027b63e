/*
 * Shows a horizontal, paged carousel of customer photos and videos for a product and opens
 * full-screen viewers from it. bind asks the supplied callbacks for the first page, and results
 * arrive through onMediaSourcesLoaded. That method appends them to mediaSources and rebuilds
 * displayedMediaSources, the list the adapter shows. As items scroll into view,
 * MediaItemVisibleListener logs each index's impression once and asks onMediaVisible whether to
 * request the next page. Both viewers are started for a result, and the media lists they return
 * are copied back into the local lists. The Factory must run setupLayout and then bind, since
 * product and the callbacks are lateinit.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.imageviewer.ImageViewerActivity
import com.dorrenia.wish.activity.imageviewer.WrappedMediaSources
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.ImageViewerView
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesSuccessSpec
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.PhotoVideoViewerActivity
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.PhotoVideoViewerCallbacks
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.model.MediaSource
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.ProductDetailsOverviewHorizontalViewBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.listview.HorizontalListView
import com.dorrenia.wish.ui.scrollview.ObservableScrollView
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.IntentUtils

class UgcMediaCarouselView
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ImageLifecycle, ViewLifecycleCallbacks, ObservableScrollView.OnScrollListener {
    // Inflated with attach set to true, so the layout's views become children of this
    // ConstraintLayout at construction.
    private val binding = ProductDetailsOverviewHorizontalViewBinding.inflate(ViewUtils.inflater(this), this, true)

    private lateinit var product: Product
    private var carouselAdapter: UgcImageCarouselAdapter? = null
    // Paging state. It is set from each load result and from the gallery's result, and sent to
    // both viewers so they can continue from the same offset.
    private var noMoreMediaSources = false

    private lateinit var loadMoreMediaSources: PhotoVideoViewerCallbacks
    private var nextOffset = 0
    private var isLoadingMore = false

    // Indices whose once-only impression has already been logged. This set is never cleared, so an
    // index is logged once for the life of the view even after the list is rebuilt.
    private val impressedIndices = mutableSetOf<Int>()
    private val impressionTracker = ImagePrefetcher()

    // displayedMediaSources is the list handed to the adapter, mediaSources holds every item
    // loaded so far, and mediaIndices maps a displayed position to its position in mediaSources.
    // rebuildMediaList makes that map the identity, so three items give [0, 1, 2].
    private val displayedMediaSources = ArrayList<MediaSource>()
    private val mediaSources = ArrayList<MediaSource>()
    private val mediaIndices = mutableListOf<Int>()

    // Stores the product and callbacks that later paging, logging and viewer launches read, and
    // wires the adapter and visibility listener. It then shows the progress bar and requests the
    // first 30 items from nextOffset, which is 0 on a new view.
    private fun bind(product: Product, loadMoreMediaSources: PhotoVideoViewerCallbacks) {
        this.product = product
        this.loadMoreMediaSources = loadMoreMediaSources
        binding.rowTitle.text = ViewUtils.getString(this, R.string.customer_media)
        carouselAdapter = UgcImageCarouselAdapter(context, displayedMediaSources, impressionTracker, mediaViewerListener)
        binding.itemList.bindAdapter(carouselAdapter, false)
        binding.itemList.setOnViewVisibleListener(MediaItemVisibleListener(binding.itemList, this, loadMoreMediaSources, product))
        binding.subtitleText.setOnClickListener {
            openMediaViewer()
        }
        ViewUtils.show(binding.progressBar)

        loadMoreMediaSources.onMediaRequested(product.productId, nextOffset, 30)
    }

    // Sets full width with a bottom margin and hides the view. It stays hidden until
    // onMediaSourcesLoaded receives at least one media item.
    private fun setupLayout() {
        ViewUtils.setMargins(this, bottom = ViewUtils.getDimensionPixelSize(this, R.dimen.sixteen_padding))

        val layoutParams = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.layoutParams = layoutParams

        ViewUtils.hide(this)
    }

    // Every tap opens the image viewer at that index and logs a click. The false flag means each
    // repeated tap is logged again.
    private val mediaViewerListener = object : ImageViewerView.ImageClickListener {
        override fun onItemClick(index: Int) {
            openImageViewer(index)
            logMediaImpression(index, EventName.CLICK_ANDROID_UGC_RATING_MEDIA, false)
        }
    }

    // Opens the gallery with every loaded item plus the paging state, so the gallery can keep
    // loading on its own. On a successful result, the returned list replaces mediaSources entirely
    // and the paging state is read from the result. A missing no-more flag is read as true and a
    // missing offset as 0. The request code comes from the registered result listener, so nothing
    // is launched when no base activity is found.
    private fun openMediaViewer() {
        EventName.CLICK_ANDROID_UGC_RATING_MEDIA_VIEW_ALL.log()

        val intent = Intent(context, PhotoVideoViewerActivity::class.java)
        IntentUtils.putParcelableExtra(intent, "ArgExtraWrappedMediaSources", WrappedMediaSources(mediaSources))
        intent.putExtra("ArgExtraNoMoreMediaSources", noMoreMediaSources)
        intent.putExtra("ArgExtraMediaSourcesNextOffset", nextOffset)
        intent.putExtra("ArgExtraMediaLoadingType", 1)
        intent.putExtra("ArgExtraProductId", product.productId)

        ViewUtils.getBaseActivity(this)?.addActivityResultListener { _, _, resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                (IntentUtils.getParcelableExtra(data, "ArgExtraUpdatedWrappedMediaSources") as? WrappedMediaSources)?.mediaSources?.let {
                    val updatedMediaSources = ArrayList<MediaSource>(it)

                    mediaSources.clear()
                    mediaSources.addAll(updatedMediaSources)
                    noMoreMediaSources = data.getBooleanExtra("ArgExtraNoMoreMediaSources", true)
                    nextOffset = data.getIntExtra("ArgExtraMediaSourcesNextOffset", 0)
                    rebuildMediaList()
                }
            }
        }?.let {
            ViewUtils.getActivity(this)?.startActivityForResult(intent, it)
        }
    }

    // An index outside the displayed list returns before any intent is built.
    private fun openImageViewer(index: Int) {
        if (displayedMediaSources.getOrNull(index) == null) {
            return
        }

        val intent = Intent(context, ImageViewerActivity::class.java)
        IntentUtils.putParcelableListExtra(intent, "ExtraMediaSources", displayedMediaSources)
        intent.putExtra("ExtraIsUgcCarousel", true)
        intent.putExtra("ExtraProductId", product.productId)
        intent.putExtra("ExtraShowHelpfulButtons", true)
        intent.putExtra("ExtraStartIndex", index)
        intent.putExtra("ArgExtraNoMoreMediaSources", true)
        intent.putExtra("ArgExtraMediaSourcesNextOffset", nextOffset)
        intent.putExtra("ArgExtraMediaLoadingType", 1)

        ViewUtils.getBaseActivity(this)?.addActivityResultListener { _, _, resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                (IntentUtils.getParcelableExtra(data, "ArgExtraUpdatedWrappedMediaSources") as? WrappedMediaSources)?.mediaSources?.let {
                    // Copy the viewer's updates back into both the displayed and the full list
                    if (it.size >= displayedMediaSources.size) {
                        // Only displayed positions are overwritten, and each one is also written
                        // to its mapped slot in mediaSources. A returned list shorter than the
                        // displayed one skips this copy, so neither index can run past the end.
                        for (i in displayedMediaSources.indices) {
                            displayedMediaSources[i] = it[i]
                            mediaSources[mediaIndices[i]] = it[i]
                        }
                        carouselAdapter?.notifyDataSetChanged()
                        binding.itemList.refresh()
                    }
                    // The viewer can ask to move on to the full gallery, which opens only after
                    // the returned updates have been copied in.
                    if (data.getBooleanExtra("ExtraUserClickedGallery", false)) {
                        openMediaViewer()
                    }
                }
            }
        }?.let {
            ViewUtils.getActivity(this)?.startActivityForResult(intent, it)
        }
    }

    fun hideLoadingIndicator() {
        ViewUtils.hide(binding.progressBar)
    }

    // Returns null and changes nothing when the spec is null. Inside run, a bare nextOffset names
    // the spec's property, so the view's own field has to be assigned through the qualified this.
    fun onMediaSourcesLoaded(loadMediaSourcesSuccessSpec: LoadMediaSourcesSuccessSpec?): Unit? =
        loadMediaSourcesSuccessSpec?.run {
            isLoadingMore = true
            mediaSources.addAll(extraImages)
            rebuildMediaList()
            noMoreMediaSources = noMoreMedia
            this@UgcMediaCarouselView.nextOffset = nextOffset
            ViewUtils.hide(binding.progressBar)
            isLoadingMore = false

            // Reveals the carousel that setupLayout hid once any item has loaded. An empty first
            // page leaves it gone.
            if (visibility == GONE && mediaSources.size > 0) {
                ViewUtils.show(this@UgcMediaCarouselView)
            }
        }

    // Refills both lists in place rather than replacing them, then notifies the adapter and
    // refreshes the list view.
    private fun rebuildMediaList() {
        displayedMediaSources.clear()
        mediaIndices.clear()
        for (i in mediaSources.indices) {
            val mediaSource = mediaSources[i]
            displayedMediaSources.add(mediaSource)
            mediaIndices.add(i)
        }
        carouselAdapter?.notifyDataSetChanged()
        binding.itemList.refresh()
    }

    private val canLoadMore: Boolean
        get() = !noMoreMediaSources && !loadMoreMediaSources.canLoadMore() && !isLoadingMore

    // With once set, an index already in impressedIndices is skipped, and an index is recorded
    // only after its event is logged. An index past the end of the displayed list logs nothing.
    private fun logMediaImpression(index: Int, e: EventName, once: Boolean) {
        if (once && impressedIndices.contains(index)) {
            return
        }

        val mediaSource = displayedMediaSources.getOrNull(index) ?: return

        product.run {
            e.logWithInfoMap(productId, getMediaImpressionLoggingParams(mediaSource, index, displayedMediaSources.size))
        }

        if (once) {
            impressedIndices.add(index)
        }
    }

    // Nullable ids fall back to empty strings, so every key is present in the returned map.
    private fun getMediaImpressionLoggingParams(source: MediaSource, index: Int, contentCount: Int): Map<String, String> {
        return mapOf(
            "rating_id" to source.ratingId,
            "product_id" to product.productId,
            "index" to index.toString(),
            "user_id" to (source.thumbnail?.userId ?: ""),
            "in_carousel" to "true",
            "image_id" to (source.imageId ?: ""),
            "video_id" to (source.videoId ?: ""),
            "media_type" to source.type.toString(),
            "num_displayed" to contentCount.toString(),
        )
    }

    // With 30 displayed items the threshold is 25: seeing index 26 or later triggers a request,
    // while index 25 does not. The progress bar stays visible until the results arrive.
    private fun onMediaVisible(index: Int) {
        // Request the next page once an item near the end of the list becomes visible
        if (canLoadMore && index > displayedMediaSources.size - 5) {
            ViewUtils.show(binding.progressBar)
            loadMoreMediaSources.onMediaRequested(product.productId, nextOffset, 30)
        }
    }

    // Resumes image prefetching and list loading. onResume reuses this method, and onStop pauses
    // the same two.
    override fun onStart() {
        impressionTracker.resume()
        binding.itemList.resumeLoading()
    }

    // Logs the carousel-level impression, which is separate from the per-item impressions logged
    // through MediaItemVisibleListener.
    override fun onImpression() {
        EventName.IMPRESSION_ANDROID_UGC_RATING_CAROUSEL.log()
    }

    override fun onResume() {
        onStart()
    }

    override fun onStop() {
        impressionTracker.pause()
        binding.itemList.pauseLoading()
    }

    companion object Factory {
        /**
         * Order matters here. setupLayout hides the view and sets its layout params, then bind
         * sets the lateinit product and callbacks and sends the first request.
         */
        fun create(context: Context, loadMoreMediaSources: PhotoVideoViewerCallbacks, product: Product): View {
            val carouselView = UgcMediaCarouselView(context)
            carouselView.setupLayout()
            carouselView.bind(product, loadMoreMediaSources)
            return carouselView
        }
    }

    // Passes each newly visible item to the carousel: first a once-per-index impression, then the
    // paging check.
    private class MediaItemVisibleListener(private val listView: HorizontalListView, private val carousel: UgcMediaCarouselView, private var loadMoreMediaSources: PhotoVideoViewerCallbacks?, private var product: Product?) : HorizontalListView.OnItemVisibleListener {
        override fun onViewVisible(index: Int, view: View) {
            carousel.logMediaImpression(index, EventName.IMPRESSION_ANDROID_UGC_RATING_CAROUSEL_ITEM, true)
            carousel.onMediaVisible(index)
        }
    }
}
