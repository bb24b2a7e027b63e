/*
 * Renders one engagement reward banner tile from an EngagementRewardFeedHeaderSpec. setup paints
 * the background and title, configures the countdown timer, and installs a click handler that logs
 * the spec's click event and opens its deeplink. The owning feed controls the timer through two
 * calls: refresh starts it and load pauses it.
 */
package com.dorrenia.wish.engagementreward.feedheader

import android.content.Context
import android.util.AttributeSet

import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.EngagementRewardFeedBannerBinding
import com.dorrenia.wish.util.baseActivity
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setCountdownTimer
import com.dorrenia.wish.util.setTextSpec

class EngagementRewardFeedBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedTileView(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the banner layout becomes this view's own
     * child.
     */
    private val binding: EngagementRewardFeedBannerBinding =
        EngagementRewardFeedBannerBinding.inflate(inflater(), this, true)

    override fun refresh() {
        binding.timer.startTimer()
    }

    override fun load() {
        binding.timer.pause()
    }

    fun setup(spec: EngagementRewardFeedHeaderSpec) {
        setBackgroundColor(spec.backgroundColor)
        binding.announcement.setTextSpec(spec.titleSpec)

        binding.timer.setCountdownTimer(spec.countdownTimerSpec)

        // Each setup call replaces the listener, so a click uses the most recent spec.
        setOnClickListener {
            EventTracker.logEventId(spec.clickEvent)
            baseActivity?.openDeepLink(spec.deeplink)
        }
    }
}
