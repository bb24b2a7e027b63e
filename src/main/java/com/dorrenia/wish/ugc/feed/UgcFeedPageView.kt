/*
 * Shows a paginated feed of user-submitted rating tiles inside a loading page, and opens an image
 * viewer or a product page when a tile is tapped. It observes the activity-scoped
 * UgcFeedViewModel. A response that arrives while pageNumber is 0 rebuilds the list through
 * applyFeedResponse and setupRecyclerView, a later response is appended by setNewPage, and a null
 * response marks the load as errored. Requests go out through getNewPage, which the pager refresh,
 * the footer retry and scroll pagination all share, while handleReload restarts from offset 0. The
 * tapped tile's position is kept so that media edited in the image viewer can redraw just that
 * tile.
 */
package com.dorrenia.wish.ugc.feed

import com.dorrenia.wish.util.LiveDataAttachListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.FeedController
import com.dorrenia.wish.activity.browse.FeedTileLoggerCallback
import com.dorrenia.wish.activity.imageviewer.ImageViewerActivity
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.model.MediaSource
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.model.UGCFeedResponseModel
import com.dorrenia.wish.databinding.UgcFeedViewBinding
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.ui.loading.LoadingHelper
import com.dorrenia.wish.ui.loading.LoadingPageView
import com.dorrenia.wish.ui.loading.LoadingView
import com.dorrenia.wish.ui.recyclerview.decoration.ItemSpacingDecoration
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.gridSpanCount
import com.dorrenia.wish.util.paginate
import com.dorrenia.wish.util2.IntentUtils

class UgcFeedPageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoadingPageView(context, attrs, defStyleAttr), UgcTileListener, LoadingPageView.LoadingPageListener, FeedTileLoggerCallback {

    /**
     * Inflated without attaching to this view; getLoadingContentDataBindingView hands its root to
     * the loading page.
     */
    private val binding = UgcFeedViewBinding.inflate(ViewUtils.inflater(this), this, false)

    /**
     * Scoped to the hosting activity, so every UgcFeedPageView in that activity shares one
     * instance and one state stream. The lazy lookup first runs from init, through
     * observeViewModelState.
     */
    private val viewModel: UgcFeedViewModel by lazy {
        ViewModelProviders.of(ViewUtils.requireActivity(this)).get(UgcFeedViewModel::class.java)
    }

    private val adapter = UgcFeedAdapter()

    // Layout mode handed to the adapter; modes 1 and 2 use a single column
    private var spanMode: Int = 0
    /**
     * Holds the nextOffset of the last applied response rather than a page count. A value of 0
     * makes onFeedStateChanged treat the next response as a fresh first page.
     */
    private var pageNumber: Int = 0
    /**
     * Index reported by the last tile click, read by notifyRatingChanged when the image viewer
     * returns edited media.
     */
    private var ratingPosition: Int = 0

    /**
     * Cleared after the first setupRecyclerView, so later rebuilds (for example after
     * handleReload) do not add another spacing decoration or header spacer.
     */
    private var needsItemDecoration = true

    private val isFeedLoading: Boolean
        get() = viewModel.isFeedLoading

    init {
        observeViewModelState()

        setLoadingPageManager(this)
    }

    private fun observeViewModelState() {
        val liveStateLifecycle = viewModel.state
        val stateObserver = object : Observer<UGCFeedResponseModel> {
            override fun onChanged(response: UGCFeedResponseModel?) {
                response?.let {
                    onFeedStateChanged(it)
                } ?: run {
                    // The view model posts null when a request fails, so null is the error signal
                    // here, not an empty feed.
                    markLoadingErrored()
                }
            }
        }
        // observeForever needs no lifecycle owner and delivers the current value at once. Because
        // the view model seeds its state with an empty response, the first call arrives during
        // init while pageNumber is 0, and it sets the list up. The attach-state listener receives
        // this same LiveData and observer.
        liveStateLifecycle.observeForever(stateObserver)
        addOnAttachStateChangeListener(LiveDataAttachListener(liveStateLifecycle, stateObserver))
    }

    override fun getLoadingContentDataBindingView(): View {
        return binding.root
    }

    override fun onRefreshRequested() {
        handleReload()
    }

    /**
     * The page is shown (selected in the pager): it loads its first page, or tops up.
     */
    override fun onRefresh() {
        getNewPage()
    }

    override fun initializeLoadingContentView(view: View) {

    }

    override fun hasItems(): Boolean {
        return adapter.getItemCount() > 0
    }

    override fun handleReload() {
        // Resetting pageNumber to 0 before the request routes the response to applyFeedResponse,
        // which sets the adapter's response again instead of appending to it.
        markReloading()
        pageNumber = 0
        requestPage(0)
    }

    override fun isLoadingViewEnabled(): Boolean {
        return true
    }

    /**
     * Cancels the view model's outstanding requests through clear, which calls onCleared directly.
     */
    override fun cleanup() {
        viewModel.clear()
    }

    override fun canPullToRefresh(): Boolean {
        return true
    }

    override fun canShowEmptyState(): Boolean {
        return LoadingHelper.canShowEmptyState(this)
    }

    override fun getLoadingContentLayoutResourceId(): Int {
        return 0
    }

    /**
     * The argument is an offset taken from the previous response's nextOffset. The result comes
     * back only through the observed LiveData, not as a return value.
     */
    private fun requestPage(pageNumber: Int) {
        viewModel.fetchPage(pageNumber)
    }

    private fun setupRecyclerView(response: UGCFeedResponseModel, refresherOffset: Int) {
        val blockOverallMargin = ViewUtils.getDimensionPixelSize(this, R.dimen.four_padding)
        val footerPadding = ViewUtils.getDimensionPixelSize(this, R.dimen.eight_padding)
        val layoutManager: GridLayoutManager
        val itemDecoration: ItemSpacingDecoration
        // Modes 1 and 2 use one column and the four-argument spacing built from footerPadding and
        // blockOverallMargin. Mode 3, or any other value, uses gridSpanCount() columns with
        // uniform blockOverallMargin spacing.
        when (spanMode) {
            1, 2 -> {
                layoutManager = GridLayoutManager(getContext(), 1)

                itemDecoration = ItemSpacingDecoration(
                        footerPadding,
                        blockOverallMargin,
                        footerPadding,
                        blockOverallMargin
                )
            }
            else -> {
                layoutManager = GridLayoutManager(getContext(), gridSpanCount())
                itemDecoration = ItemSpacingDecoration(blockOverallMargin)
            }
        }

        // The loading footer's retry goes through getNewPage, which clears an error state before
        // it decides whether to request again.
        val loadingView = LoadingView(getContext())
        loadingView.setVisibilityMode(LoadingView.LoadingMode.LOADING)
        loadingView.setReserveSpaceWhenHidden(false)

        loadingView.setCallback(object : LoadingView.Callback {
            override fun onRetryClicked() {
                getNewPage()
            }
        })

        adapter.getFooters().add(loadingView)
        setLoadingFooter(loadingView)
        adapter.setResponse(response, this, spanMode)

        // The adapter supplies each position's span size, given this manager's column count.
        layoutManager.spanSizeLookup = adapter.createSpanSizeLookup(layoutManager.spanCount)

        if (needsItemDecoration) {
            if (refresherOffset > 0) {
                addHeaderSpacer(refresherOffset)
            }
            binding.recyclerView.addItemDecoration(itemDecoration)
            needsItemDecoration = false
        }

        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            this.adapter = this@UgcFeedPageView.adapter
            // Pagination checks the same three conditions as getNewPage, so scrolling cannot start
            // a second request while isFeedLoading is true or after markNoMoreItems.
            paginate(object : FeedController {
                override fun canLoadMore(): Boolean {
                    return isLoadingComplete() && !noMoreItems && !isFeedLoading
                }

                override fun loadMore() {
                    getNewPage()
                }
            })
        }
    }

    /**
     * Launches the image viewer for one rating and registers a result listener on the base
     * activity that copies updated media back into the same Rating object. The request code comes
     * from addActivityResultListener, so with no base activity nothing is registered and the
     * viewer is not started. openRatingViewer only calls this with a non-empty list, so the
     * extraImages[0] fallback has an entry to read.
     */
    private fun openImageViewer(rating: Rating, isVideo: Boolean, extraImages: ArrayList<MediaSource>) {
        val intent = Intent(getContext(), ImageViewerActivity::class.java)
        IntentUtils.putParcelableListExtra(intent, "ExtraMediaSources", extraImages)
        intent.putExtra("ExtraIsUgcFeed", true)
        intent.putExtra("ExtraIsReviewVideo", isVideo)
        intent.putExtra("ExtraProductId", rating.productId)
        intent.putExtra("ExtraAllowUpvote", true)
        intent.putExtra("ExtraShowHelpfulButtons", true)
        intent.putExtra("ExtraShowSingleImage", true)
        intent.putExtra("ExtraUgcRating", rating)

        val requestCode = ViewUtils
                .getBaseActivity(this)
                ?.addActivityResultListener(object : BaseActivity.ActivityResultListener {
                    override fun onActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
                        // Only the presence of updated media in the result is checked; the rating
                        // is then rewritten from the first entry of the list that was returned.
                        if (resultCode == Activity.RESULT_OK && data != null &&
                                data.extras?.get("ArgExtraUpdatedMediaSources") as ArrayList<*>? != null) {
                            val mediaSource = (data.extras?.get("ArgExtraUpdatedMediaSources") as ArrayList<*>)
                                    .firstOrNull() as? MediaSource ?: extraImages[0]
                            rating.setUrl(mediaSource.url())
                            rating.setThumbnailUrl(mediaSource.thumbnailUrl())
                            rating.setMediaType(mediaSource.mediaType())
                            rating.setSourceId(mediaSource.sourceId())

                            notifyRatingChanged()
                        }
                    }
                })

        requestCode?.also {
            ViewUtils.getBaseActivity(this)?.startActivityForResult(intent, it)
        }
    }

    /**
     * Product extras are added only when the rating has a productId, but the activity is started
     * either way, with the source set to UGC_FEED. The click is logged as a video or image event
     * according to isVideo.
     */
    private fun openProductDetails(rating: Rating, isVideo: Boolean) {
        val intent = Intent(getContext(), ProductDetailsActivity::class.java)
        val product = rating.productId
                ?.let {
                    Product(it, rating.productName)
                }

        intent.putExtra("ArgExtraSource", AddToCartSource.UGC_FEED)
        product?.also {
            ProductDetailsActivity.putProductExtras(intent, it)
        }
        getContext().startActivity(intent)

        if (isVideo) {
            EventTracker.EventName.CLICK_UGC_PRODUCT_DETAILS_VIDEO.logWithKeyValue("rating_id", rating.id)
        } else {
            EventTracker.EventName.CLICK_UGC_PRODUCT_DETAILS_IMAGE.logWithKeyValue("rating_id", rating.id)
        }
    }

    /**
     * The adapter also holds header and footer views, so the stored tile index is passed through
     * toAdapterPosition before that single item is refreshed.
     */
    private fun notifyRatingChanged() {
        adapter.notifyItemChanged(adapter.toAdapterPosition(ratingPosition))
    }

    private fun onFeedStateChanged(response: UGCFeedResponseModel) {
        // A non-zero offset means a list is already set up, so the response is appended. A
        // feedEnded response stops pagination through markNoMoreItems.
        if (pageNumber == 0) {
            applyFeedResponse(response, 0)
        } else {
            if (response.feedEnded) {
                markNoMoreItems()
            }

            setNewPage(response)
        }
    }

    private fun getNewPage() {
        // Shared by onRefresh, the footer retry and scroll pagination. The request uses the offset
        // saved from the last response.
        if (isLoadingErrored()) {
            resetLoadingError()
        }

        // Computed after an error is reset, so a retry can request the page again.
        val shouldLoadMore = isLoadingComplete() && !noMoreItems && !isFeedLoading

        if (shouldLoadMore) {
            requestPage(pageNumber)
        }
    }

    /**
     * Public so that a caller can pass a refresherOffset; the internal first-page path always
     * passes 0, which skips the header spacer. The span mode is chosen from config in priority
     * order: single column first, then grid or product click-through, then large tiles. For
     * example, with both the single-column and grid flags on, spanMode is 1. If none of the flags
     * is set, the method returns without building the list or marking loading complete.
     */
    fun applyFeedResponse(response: UGCFeedResponseModel, refresherOffset: Int) {
        pageNumber = response.nextOffset

        when {
            AppConfig2.getInstance().isUgcFeedSingleColumn() -> {
                spanMode = 1
            }
            AppConfig2.getInstance().isUgcFeedGrid() || AppConfig2.getInstance().isUgcFeedProductClickThrough() -> {
                spanMode = 3
            }
            AppConfig2.getInstance().isUgcFeedLargeTiles() -> {
                spanMode = 2
            }
            else -> return
        }
        setupRecyclerView(response, refresherOffset)

        markLoadingComplete()
    }

    /**
     * Marks loading complete first so that canLoadMore can pass again, then moves the offset
     * forward and appends the new results.
     */
    private fun setNewPage(response: UGCFeedResponseModel) {
        markLoadingComplete()
        pageNumber = response.nextOffset

        if (response.feedEnded) {
            markNoMoreItems()
        }

        adapter.appendItems(response.results)
    }

    override fun onRatingTileClicked(rating: Rating, isVideo: Boolean, position: Int) {
        if (isVideo) {
            EventTracker.EventName.CLICK_UGC_TILE_VIDEO.logWithKeyValue("rating_id", rating.id)
        } else {
            EventTracker.EventName.CLICK_UGC_TILE_IMAGE.logWithKeyValue("rating_id", rating.id)
        }

        // Stored before opening, so the result listener in openImageViewer can later refresh this
        // tile.
        ratingPosition = position
        openRatingViewer(rating, isVideo)
    }

    private fun openRatingViewer(rating: Rating, isVideo: Boolean) {
        if (AppConfig2.getInstance().isUgcFeedProductClickThrough()) {
            openProductDetails(rating, isVideo)
        } else {
            // listOfNotNull turns the chosen source into a list of zero or one entry. When both
            // mediaSource and fallbackMediaSource are null, the tap does nothing.
            val mediaSource = rating.mediaSource ?: rating.fallbackMediaSource
            listOfNotNull(mediaSource).takeIf { it.isNotEmpty() }?.also { urls ->
                openImageViewer(rating, isVideo, ArrayList(urls))
            }
        }
    }

    /**
     * Adds a blank header of the given height and sets the refresher offset to that height plus
     * screen_padding. For example, a height of 100 px with 16 px of padding gives 116.
     */
    private fun addHeaderSpacer(height: Int) {
        adapter.getHeaders().add(View(getContext()).also {
            it.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        })
        setRefresherOffset(height + ViewUtils.getDimensionPixelSize(this, R.dimen.screen_padding))
    }
}
