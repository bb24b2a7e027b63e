/*
 * Shows the auctions feed as a pull-to-refresh loading page: a list with a header, one card per
 * auction and a blank footer. An observer on the activity-scoped AuctionViewModel either renders
 * the feed, updates the adapter and schedules a delayed refresh, or marks the page errored. A bid
 * from a card is sent at once when a variation is stored, or else after the user picks one in the
 * add-to-cart flow. Every bid result passes through handleBidResult, and onDestroyed cancels the
 * pending refresh.
 */
package com.dorrenia.wish.activity.feed.auction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.FeedTileLoggerCallback
import com.dorrenia.wish.activity.cart.CartActionHelper
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.model.AuctionFeedInfo
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.WishAuctionDetails
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.AuctionHeaderViewBinding
import com.dorrenia.wish.databinding.AuctionProductFeedListViewBinding
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.ui.loading.LoadingPageView
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.observeWhileAttached
import com.dorrenia.wish.util.findFragmentActivity
import com.dorrenia.wish.feed2.ProductEventTracker
import java.util.concurrent.TimeUnit

class AuctionFeedView(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LoadingPageView(context, attrs, defStyle), LoadingPageView.LoadingPageListener,
    ImageLifecycle, FeedTileLoggerCallback {

    private var binding: AuctionProductFeedListViewBinding
    private var headerBinding: AuctionHeaderViewBinding

    /**
     * ViewModelProviders scopes the model to the host FragmentActivity, so other views in that
     * activity that ask for AuctionViewModel share this instance. The lookup runs on first access,
     * which needs the view to sit inside a FragmentActivity.
     */
    val viewModel by lazy {
        ViewModelProviders.of(findFragmentActivity())
            .get(AuctionViewModel::class.java)
    }

    /**
     * Each bid tap on a card is forwarded to placeBid with that card's auction.
     */
    private val feedAdapter = AuctionCardAdapter(context) { placeBid(it) }

    /**
     * Holds the single scheduled refresh, so a later showAuctionFeed can cancel it before posting
     * a new one.
     */
    private var refreshRunnable: Runnable? = null

    /**
     * Reported through hasItems: true after a successful load, false after an error.
     */
    private var hasAuctions = false

    init {
        // Both bindings are inflated without a parent; the header root is only attached later, as
        // a list header, in initializeLoadingContentView.
        binding = AuctionProductFeedListViewBinding.inflate(ViewUtils.inflater(this), null, false)
        headerBinding = AuctionHeaderViewBinding.inflate(ViewUtils.inflater(this), null, false)

        setLoadingPageManager(this)
    }

    override fun initializeLoadingContentView(view: View) {
        EventTracker.EventName.IMPRESSION_MOBILE_AUCTIONS_FEED.log()

        binding.listView.addHeaderView(headerBinding.root)
        binding.listView.adapter = feedAdapter

        // The footer is a blank view whose height is the fourty_padding dimension, which leaves
        // space below the last card.
        val padding = View(context)
        padding.layoutParams = AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            ViewUtils.getDimensionPixelSize(
                this,
                R.dimen.fourty_padding
            )
        )
        binding.listView.addFooterView(padding)

        // load the page content
        val auctionFeedInfoResult = viewModel.auctionsInfo
        // A null result, a result with null data, or one that is not a success all go to
        // onFeedError, with a message that may be null.
        auctionFeedInfoResult.observeWhileAttached(this) { result: ApiResult<AuctionFeedInfo?>? ->
            val auctionFeedInfo = result?.data
            if (auctionFeedInfo != null && result?.isSuccess() == true) {
                showAuctionFeed(auctionFeedInfo)
            } else {
                onFeedError(result?.message)
            }
        }
    }

    override fun getLoadingContentLayoutResourceId(): Int = R.layout.auction_product_feed_list_view

    override fun getLoadingContentDataBindingView(): View = binding.root

    override fun canPullToRefresh(): Boolean = true

    fun isEmptyStateEnabled(): Boolean = true

    override fun hasItems(): Boolean = hasAuctions

    override fun getFeedTileLoggerFeedType(): ProductEventTracker.FeedType = ProductEventTracker.FeedType.UNSPECIFIED

    /** The auctions tab is selected: its auctions load. */
    override fun onRefresh() = reload()

    /**
     * Unlike the polling refresh, this passes an empty id list and true for both flags.
     */
    override fun handleReload() {
        viewModel.refreshAuctions(listOf(), true, true)
    }

    fun showAuctionFeed(auctionsInfo: AuctionFeedInfo) {
        // The shipping address is read from the header before setup(spec) below runs for this
        // result.
        showPendingAuctionDialogs(
            ViewUtils.getBaseActivity(this),
            auctionsInfo.auctions, headerBinding.shippingBilling.cartContext?.shippingAddress
        )

        auctionsInfo.paymentInfo?.let { spec ->
            headerBinding.shippingBilling.setup(spec)
        }

        // Setup the tutorial link
        auctionsInfo.introCard?.let { model -> headerBinding.titleView.bind(viewModel, model) }

        feedAdapter.updateInfo(auctionsInfo)

        // For example, auctions with ids "a" and "b" make the refresh request for ["a", "b"]; a
        // null auction list gives an empty one.
        val productIds = auctionsInfo.auctions?.map { it.auctionId } ?: emptyList()

        // Set up polling
        if (refreshRunnable != null && handler != null) {
            // Removing the previous runnable first leaves at most one refresh from this view
            // pending. The handler is null while the view is detached, and then nothing is removed
            // or posted.
            handler.removeCallbacks(refreshRunnable)
        }
        refreshRunnable = Runnable {
            viewModel.refreshAuctions(productIds, true, false)
        }

        auctionsInfo.config?.let { config ->
            if (handler != null) {
                // The refresh runs once, pollingTime seconds later: a pollingTime of 5 posts it
                // 5000 ms ahead. It is posted again only when showAuctionFeed runs again, and with
                // no config nothing is scheduled.
                handler.postDelayed(
                    refreshRunnable, TimeUnit.SECONDS.toMillis(
                        config.pollingTime.toLong()
                    )
                )
            }
        }

        // Set before markLoadingComplete, so hasItems already returns true if the completion step
        // asks for it.
        hasAuctions = true
        markLoadingComplete()
    }

    /**
     * Shows the message on the base activity, when there is one, then flags the page as empty and
     * errored.
     */
    private fun onFeedError(errorMessage: String?) {
        ViewUtils.getBaseActivity(this)?.showErrorMessage(errorMessage)
        hasAuctions = false
        markLoadingErrored()
    }

    private fun showErrorMessage(errorMessage: String?) {
        ViewUtils.getBaseActivity(this)?.showErrorMessage(errorMessage)
    }

    /**
     * Does nothing unless both the auction list and a base activity are available. Otherwise the
     * adapter gets the new details and the same list is passed to showAuctionEndDialogs.
     */
    private fun updateAuctions(auctionsInfo: AuctionFeedInfo?) {
        val auctions = auctionsInfo?.auctions
        val baseActivity = ViewUtils.getBaseActivity(this)
        if (auctions != null && baseActivity != null) {
            feedAdapter.updateAuctionDetails(auctions)

            showAuctionEndDialogs(baseActivity, auctions)
        }
    }

    /**
     * Hides the spinner that placeBid left showing before the variation chooser opens. The
     * listener receives this view twice: as the feed, and as the view that scopes its observer.
     */
    private fun showAddToCartDialog(product: Product, auction: WishAuctionDetails) {
        ViewUtils.getBaseActivity(this)?.let { activity ->
            activity.hideLoadingSpinner()
            CartActionHelper.dispatchCallback(
                activity,
                product,
                AddToCartSource.AUCTION,
                AddToCartListener(
                    activity, this, product, auction, this
                )
            )
        }
    }

    /**
     * Only a chosen variation leads to an action here; the dismiss and option callbacks do
     * nothing.
     */
    private class AddToCartListener(
        val activity: BaseActivity,
        val feedView: AuctionFeedView,
        product: Product,
        val auction: WishAuctionDetails,
        val view: View
    ) : CartActionHelper.CartActionCallback {
        override fun onItemChosen(variationId: String, header: String?, quantity: Int) {
            // A choice that arrives after the feed has left the window is ignored. Otherwise the
            // bid goes out at the auction's nextBidPrice for the chosen variation, and the spinner
            // is hidden when the result arrives.
            if (feedView.isAttachedToWindow) {
                activity.showLoadingSpinner()
                (feedView.viewModel.loadAuctionsForBid(
                    auction.auctionId,
                    auction.nextBidPrice,
                    variationId
                )).observeWhileAttached(view) {
                    activity.hideLoadingSpinner()
                    feedView.handleBidResult(it)
                }
            }
        }

        override fun onDismissed() {}

        override fun getSourceName(): String = AddToCartSource.AUCTION.name

        override fun onOptionChosen(actionTitle: String?, actionSubtitle: String?, annotation: String?) {}
    }

    /**
     * Shows the spinner at once; each path below hides it when its request returns.
     */
    private fun placeBid(
        auction: WishAuctionDetails
    ) {
        ViewUtils.getBaseActivity(this)?.showLoadingSpinner()

        // also returns the non-null id, so the run branch executes only when variationChoice is
        // null.
        auction.variationChoice?.also { variationId ->
            viewModel.loadAuctionsForBid(
                auction.auctionId,
                auction.nextBidPrice,
                variationId
            ).observeWhileAttached(this) {
                ViewUtils.getBaseActivity(this)?.hideLoadingSpinner()
                handleBidResult(it)
            }
        } ?: run {
            // With no stored variation, the product is loaded first, with recently-viewed marking
            // turned off, so the user can pick a variation in the add-to-cart dialog.
            viewModel.loadProductForAuction(
                auction.product?.productId,
                mapOf("should_mark_recently_viewed" to "false")
            ).observeWhileAttached(this) {
                ViewUtils.getBaseActivity(this)?.hideLoadingSpinner()
                val product = it?.data
                // The dialog opens only for a successful result that carries a product while the
                // view is still attached; anything else shows the result's message.
                if (product == null || it?.isSuccess() != true || !this.isAttachedToWindow) {
                    showErrorMessage(it?.message)
                } else {
                    showAddToCartDialog(product, auction)
                }
            }
        }
    }

    /**
     * Results from both bid paths end here. A failed or empty result, or one arriving after
     * detach, only shows its message and leaves the feed unchanged.
     */
    private fun handleBidResult(result: ApiResult<AuctionFeedInfo?>?) {
        val bidResult = result?.data
        if (bidResult == null || result?.isSuccess() != true || !isAttachedToWindow) {
            showErrorMessage(result?.message)
        } else {
            updateAuctions(bidResult)
        }
    }

    /**
     * Image loading in the list is paused on onStop and resumed on onStart.
     */
    override fun onStop() {
        ImageViewUtil.pauseImages(binding.listView)
    }

    override fun onStart() {
        ImageViewUtil.resumeImages(binding.listView)
    }

    fun onRetry() {
        reload()
    }

    /**
     * Clears the view model and drops any pending refresh so it cannot run after destruction. With
     * no handler, the removal is skipped.
     */
    override fun onDestroyed() {
        viewModel.clear()

        if (handler != null) {
            handler.removeCallbacks(refreshRunnable)
        }
    }
}
