/*
 * Shows a feed banner that cycles announcement texts during a countdown, then switches to a
 * last-moments title near its end. setup builds a RotatingTextController from the spec and gives
 * its pager adapter to the announcement view. The countdown text gets this view as its
 * TimerListener only when a last-minute text spec is present. Each tick then reaches
 * setRemainingTime, which either rotates the pager or makes the one-time switch.
 */
package com.dorrenia.wish.powerhour.feed.banner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintSet
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.AppServices
import com.dorrenia.wish.databinding.PowerHourFeedBannerHeaderBinding
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.ui.timer.display.CountdownTimerText
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class PowerHourFeedBannerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFeedTileView(context, attrs, defStyle), TimerListener {
    private val binding = PowerHourFeedBannerHeaderBinding.inflate(ViewUtils.inflater(this), this, true)

    /**
     * Assigned in setup before the countdown text is created, so every tick routed to this view
     * finds it initialized.
     */
    private lateinit var powerHourFeedHeaderAdapter: RotatingTextController
    /**
     * True when the spec has a progress timer; it decides whether the switch also hides the timer
     * text and recenters the title.
     */
    private var hasTimerSpec = false

    override fun load() {}

    override fun refresh() {}

    override fun release() {
        ViewUtils.hide(this)
    }

    override fun setRemainingTime(msRemaining: Long) {
        val secRemaining = msRemaining / 1000
        val adapter = powerHourFeedHeaderAdapter
        // The switch is one-way: once the controller reports loaded, later ticks return here and
        // change nothing.
        if (adapter.isLoaded()) return
        // Switch to the last-moments title once the remaining time drops below the threshold
        adapter.setLoaded(secRemaining < adapter.periodSeconds)
        if (adapter.isLoaded()) {
            AppServices.getInstance().logEvent(AppServices.EventType.POWER_HOUR_LAST_MOMENTS, null, null)
            ViewUtils.hide(binding.announcement)
            if (hasTimerSpec) {
                ViewUtils.hide(binding.timerText)

                // Re-anchor the title's start to the parent so it can be centered
                binding.titleText.apply {
                    // Cloning the current constraints first keeps every other constraint intact
                    // when applyTo writes the set back.
                    val cs = ConstraintSet()
                    cs.clone(binding.rootLayout)
                    cs.clear(id, 6)
                    cs.connect(id, 6, ConstraintSet.PARENT_ID, 6)
                    cs.applyTo(binding.rootLayout)
                    textAlignment = TEXT_ALIGNMENT_CENTER
                }
            }
            ViewUtils.show(binding.titleText)
        } else if (adapter.startDelaySeconds > 0 &&
            secRemaining % adapter.startDelaySeconds == adapter.startDelaySeconds - 1
        ) {
            // Rotation fires when secRemaining mod startDelaySeconds equals startDelaySeconds - 1.
            // For example, with 5 that happens at 14, 9 and 4 seconds left, so once every 5
            // seconds. The > 0 check keeps the modulo from dividing by zero, and a negative index
            // leaves the pager where it is.
            val i = adapter.nextIndex()
            if (i > -1) {
                binding.announcement.setCurrentItem(i)
            }
        }
    }

    fun setup(spec: PowerHourFeedHeaderSpec) {
        // With no rotating texts the banner hides, and neither the controller nor the countdown
        // listener is set up.
        if (spec.rotatingTextsSpec.isNullOrEmpty()) {
            ViewUtils.hide(this)
            return
        }
        setBackgroundColor(spec.backgroundColor)
        val adapter = RotatingTextController(spec.rotatingTextsSpec, spec.rotatePeriodMillis, spec.lastMinuteThresholdMillis)
        powerHourFeedHeaderAdapter = adapter

        binding.announcement.apply {
            setAdapter(adapter.pagerAdapter)
            offscreenPageLimit = adapter.pagerAdapter.count
            setCurrentItem(0)
            requestLayout()
        }
        binding.timerText.apply {
            letterSpacing = .4f
            val timerSpec = spec.countdownTimerSpec
            ViewUtils.setCountdownTimer(
                this,
                timerSpec,
                CountdownTimerText.create(
                    context,
                    timerSpec,
                    if (spec.lastMinuteTextSpec != null) this@PowerHourFeedBannerView else null
                )
            )
        }
        binding.titleText.apply {
            setTextSpec(this, spec.lastMinuteTextSpec)
            ViewUtils.hide(this)
        }
        hasTimerSpec = (spec.progressTimerSpec != null)

        setOnClickListener { openBannerTarget(spec) }
    }

    /**
     * Logs the spec's click event, then opens its deep link only if a base activity is found for
     * this view.
     */
    private fun openBannerTarget(spec: PowerHourFeedHeaderSpec) {
        EventTracker.logEventId(spec.clickEvent)
        ViewUtils.getBaseActivity(this)?.openDeepLink(spec.deeplink)
    }
}
