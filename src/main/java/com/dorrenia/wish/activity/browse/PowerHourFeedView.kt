/*
 * Adds a spinner banner and a countdown timer on top of a feed, and drives them from scroll
 * position, view state and app events. onFeedReady attaches both views and subscribes to the
 * last-moments event, which sets up the timer from the shared view model. onViewState gives the
 * banner its spec and stores the spec's tile offset as the scroll threshold.
 * onCollapsedHeaderScroll reads that threshold to decide when the banner animates.
 */
package com.dorrenia.wish.activity.browse

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.activity.engagementreward.powerhour.timer.PowerHourFeedTimerView
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.application.AppServices
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.feed.BlitzBuySpinnerView

/**
 * Feed view that hosts a Blitz Buy spinner banner and a Power Hour timer.
 */
class PowerHourFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFeedView(context, attrs, defStyle), AppServices.EventListener {
    private val bannerView = BlitzBuySpinnerView(context)
    private val timerView = PowerHourFeedTimerView(context)

    private var seenThreshold: Int? = null

    /**
     * Elvis binds tighter than &&, so this is true only when both the tab spec and the blitz-buy
     * info are finished or absent.
     */
    private fun shouldShowBanner(): Boolean =
        sharedViewModel.tabSpec?.isFinished ?: true && sharedViewModel.listingMetadata?.blitzBuyInfo?.isFinished ?: true

    override fun onCollapsedHeaderScroll(verticalOffset: Int) {
        super.onCollapsedHeaderScroll(verticalOffset)

        // Without a LinearLayoutManager the position is NO_POSITION (-1), which stays below any
        // threshold of zero or more.
        val lastVisibleItemPosition =
            (feedContainer.recycler.layoutManager as? LinearLayoutManager)
                ?.findLastVisibleItemPosition()
                ?: RecyclerView.NO_POSITION

        // Play the banner animation once the feed is scrolled past the threshold
        if (lastVisibleItemPosition >= (seenThreshold ?: 40)) {
            // With a threshold of 12, scrolling until item 12 is the last visible one plays the
            // animation once, and only if the banner is unseen and at least one of the two specs
            // is present and unfinished.
            if (!bannerView.seen && !shouldShowBanner()) {
                bannerView.playAnimation()
            }
        }
    }

    override fun onFeedReady() {
        super.onFeedReady()
        bannerView.tabSelector = tabSelector
        feedContainer.container.addView(
            bannerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        feedContainer.container.addView(
            timerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Only this event type reaches onEvent from this subscription.
        AppServices.get().subscribe(
            AppServices.EventType.POWER_HOUR_LAST_MOMENTS,
            this
        )
    }

    override fun onEvent(
        eventType: AppServices.EventType,
        currentPosition: String?,
        eventData: Bundle?,
        serviceRequest: ApiRequest?,
        request: BaseApiService.ResponseListener?,
        response: ApiResponse?
    ) {
        if (eventType == AppServices.EventType.POWER_HOUR_LAST_MOMENTS) {
            // The other event arguments are ignored, and a null timer spec leaves the timer
            // untouched.
            sharedViewModel.timerSpec?.run {
                timerView.setup(this)
            }
        }
    }

    override fun onViewState(state: FeedViewState) {
        super.onViewState(state)
        // Without a spinner spec the method returns here, so the threshold keeps its previous
        // value or stays null, which means the default of 40.
        val spec = sharedViewModel.tabSpec?.spinnerSpec ?: return
        bannerView.setSpec(spec)
        // The spec's tile offset becomes the scroll threshold for the banner
        val offSet = spec.tileOffset
        // Together with the null check below, this always leaves the threshold equal to the latest
        // tile offset.
        seenThreshold?.run {
            if (offSet != this) {
                seenThreshold = offSet
            }
        }
        if (seenThreshold == null) {
            seenThreshold = offSet
        }
    }
}
