/*
 * Shows a sweepstakes countdown banner in a feed. bind resets the banner and hides it, sets the
 * click action and background for the spec type, then builds a yellow title and starts the
 * countdown through setupTimer. The banner stays hidden until the countdown's first tick calls
 * show. It hides again when the timer releases or the expiry has already passed. start and stop
 * resume or pause the countdown, images and gradient animator, and attaching or detaching the view
 * restarts or cancels the animator. expiryDate is set only in setupTimer, and start and stop only
 * touch the countdown and images once it is set.
 */
package com.dorrenia.wish.feed.switchmap.product

import android.animation.ArgbEvaluator
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.SweepstakesMainSpec
import com.dorrenia.wish.model.SweepstakesMainSpec.SweepstakesType
import com.dorrenia.wish.data.model.asDrawable
import com.dorrenia.wish.databinding.SweepstakeFeedBannerViewBinding
import com.dorrenia.wish.dialog.promotion.sweepstakes2.SpecReadyListener
import com.dorrenia.wish.dialog.promotion.sweepstakes2.SweepstakesSplashDialog
import com.dorrenia.wish.dialog.promotion.sweepstakes.splash.FullSplashDialog
import com.dorrenia.wish.ui.timer.display.CountdownTimerText
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util.getBaseActivity
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.util2.DateUtil
import java.text.ParseException
import java.util.Date

class SweepstakeFeedBannerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this layout, so the banner's children live in this ConstraintLayout.
     */
    private val binding = SweepstakeFeedBannerViewBinding.inflate(inflater(), this, true)
    /**
     * Null until setupTimer runs. hasTimeLeft treats null as no time left, and start and stop skip
     * the countdown and images while it is null.
     */
    private var expiryDate: Date? = null
    /**
     * Cleared by bind and set on the first countdown tick, so show() runs once per bind rather
     * than on every tick.
     */
    private var timerFinished: Boolean = false
    /**
     * Kept so bind, stop and detach can cancel the animation and start or attach can restart it.
     * It stays null when the current spec has no animated gradient.
     */
    private var gradientAnimator: ValueAnimator? = null

    /**
     * The countdown stays paused and the banner hidden until bind sets up a timer.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.sweepstakeCountdownView.pause()
        hide()
    }

    /**
     * Returns true only when an expiry is set and DateUtil reports it is not yet past. With no
     * expiry it returns false.
     */
    private fun hasTimeLeft(): Boolean {
        expiryDate?.let {
            val difference = DateUtil.getTimeDifferenceFromNow(it)
            return !difference.isPast()
        }
        return false
    }

    private fun setupTimer(
        timerStartDate: Date,
        timerTextSpan: CharSequence
    ) {
        // Stored before the display is built, so the hideIfExpired call below checks this expiry.
        this.expiryDate = timerStartDate
        // The display gets the expiry, the title span and a listener, and that listener alone
        // turns the banner's visibility on and off.
        binding.sweepstakeCountdownView.setDisplay(
            CountdownTimerText(
                context,
                timerStartDate,
                timerTextSpan,
                DateUtil.TimeUnit.HOUR,
                object : TimerListener {
                    override fun setRemainingTime(remainingTimeInMs: Long) {
                        // the banner is shown once the first tick arrives
                        if (!timerFinished) {
                            timerFinished = true
                            show()
                        }
                    }

                    // Called when the countdown display releases the timer, which takes the banner
                    // out of the feed view.
                    override fun release() {
                        hide()
                    }
                },
            )
        )

        // Undoes the pause from init or from stop, so ticks can start arriving and show the
        // banner.
        binding.sweepstakeCountdownView.resume()
        // Runs after resume so an expiry already in the past hides the banner even if a tick
        // has shown it.
        hideIfExpired()
    }

    /**
     * Cycles each gradient stop towards the next stop's colour and back, every 2.5 s, until the
     * banner is stopped, detached or rebound.
     * With colours A, B, C the stops move from B, C, A at fraction 0 to A, B, C at fraction 1. Any
     * colour that fails to parse falls back to the banner purple.
     */
    private fun animateGradientColors(drawable: GradientDrawable, colors: List<String>) {
        val colorEvaluator = ArgbEvaluator()
        val animator = TimeAnimator.ofFloat(0f, 1f)
        // Stored before starting so a later bind, stop or detach can cancel this animator.
        gradientAnimator = animator
        animator.apply {
            // With REVERSE and INFINITE, the fraction runs from 0 to 1 over 2.5 s and back to 0
            // over the next 2.5 s, so one full cycle takes 5 s.
            duration = 2500L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        animator.addUpdateListener { animator ->
            val fraction = animator.animatedFraction

            // Rebuilds the whole colour array on each frame, and each stop blends from its right
            // neighbour (wrapping at the end) towards its own colour. For example, with three
            // colours at fraction 0.5, stop 0 sits halfway between the second and the first
            // colour. An empty list gives an empty array, so the modulo never runs with size zero.
            drawable.colors = IntArray(colors.size) { index ->
                colorEvaluator.evaluate(
                    fraction,
                    ColorUtils.parseColorOrDefault(
                        colors[(index + 1) % colors.size],
                        getColor(R.color.ss_banner_purple)
                    ),
                    ColorUtils.parseColorOrDefault(
                        colors[index],
                        getColor(R.color.ss_banner_purple)
                    )
                ) as Int
            }
        }
        animator.start()
    }

    /**
     * Also hides a banner that was never given an expiry, because hasTimeLeft is false then.
     */
    private fun hideIfExpired() {
        if (!hasTimeLeft()) {
            hide()
        }
    }

    /**
     * Can be called again on a reused view. Before applying the new spec it clears the one-shot
     * show flag, hides the banner and cancels any running gradient, so the old animation no longer
     * writes to the new background.
     */
    fun bind(sweepstakesSpec: SweepstakesMainSpec, callback: SpecReadyListener) {
        try {
            timerFinished = false
            hide()
            gradientAnimator?.cancel()
            gradientAnimator = null

            // Spec types other than V1 (splash) and V2 (engagement) still log the click, but they open no
            // dialog.
            binding.sweepstakeCountdownView.setOnClickListener {
                EventTracker.EventName.CLICK_MOBILE_SWEEPSTAKES_FEED_BANNER.logWithMap(
                    sweepstakesSpec.getTrackingParams()
                )
                when (sweepstakesSpec.sweepstakesType) {
                    SweepstakesType.V1 -> {
                        // V1 needs the view's context itself to be a BaseActivity. Otherwise the
                        // click only logs.
                        val activity = context as? BaseActivity
                        activity?.showDialog(FullSplashDialog.create(sweepstakesSpec))
                    }
                    SweepstakesType.V2 -> {
                        // V2 goes through getBaseActivity instead and hands callback to the
                        // dialog, tagged as opened from the feed.
                        getBaseActivity()?.showDialog(
                            SweepstakesSplashDialog.newInstance(
                                sweepstakesSpec,
                                SweepstakesSplashDialog.SplashSource.FEED,
                                callback
                            )
                        )
                    }
                    else -> {}
                }
            }

            // V1 gets a fixed drawable. Types other than V1 and V2 keep whatever background the
            // view already has.
            when (sweepstakesSpec.sweepstakesType) {
                SweepstakesType.V1 -> {
                    binding.sweepstakeCountdownViewImage.background = getDrawable(R.drawable.sweepstake_feed_banner_bg)
                }
                SweepstakesType.V2 -> {
                    // A V2 spec with an animated background gets a drawable built from that spec,
                    // with purple as its fallback, and the drawable is animated. Without such a
                    // spec the background is plain purple.
                    sweepstakesSpec.feedBannerSpec?.animatedBackgroundSpec?.let { animatedBackgroundSpec ->
                        binding.sweepstakeCountdownViewImage.background =
                            animatedBackgroundSpec.asDrawable(getColor(R.color.ss_banner_purple))
                        animateGradientColors(
                            binding.sweepstakeCountdownViewImage.background as GradientDrawable,
                            animatedBackgroundSpec.colors
                        )
                    } ?: binding.sweepstakeCountdownViewImage.setBackgroundColor(getColor(R.color.ss_banner_purple))
                }
                else -> {
                }
            }

            // Without a feedBannerSpec no timer is set, so the banner stays hidden from the hide()
            // above.
            sweepstakesSpec.feedBannerSpec?.let {
                // The span covers the whole title, from index 0 to its length, in light yellow.
                val colorSpan = SpannableString(it.titleSpec.text)
                colorSpan.setSpan(
                    ForegroundColorSpan(getColor(R.color.light_yellow)),
                    0,
                    it.titleSpec.text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                // If the expiry cannot be parsed, parseIsoDate throws before setupTimer, and every
                // line after it in this block, including the isSingleLine change, is skipped.
                setupTimer(DateUtil.parseIsoDate(it.expiry), colorSpan)
            }
            binding.sweepstakeCountdownView.isSingleLine = false
        } catch (e: ParseException) {
            // an unparseable expiry leaves the banner hidden
        }
    }

    /**
     * cancel leaves the animator not started, which lets start or onAttachedToWindow restart it
     * from fraction 0. The countdown pause and image release happen only once an expiry has been
     * set.
     */
    fun stop() {
        gradientAnimator?.cancel()
        expiryDate?.let {
            binding.sweepstakeCountdownView?.pause()
            binding.sweepstakeCountdownViewImage.releaseImages()
        }
    }

    fun start() {
        // The check is false both for a running animator and for a null one, so only a cancelled
        // animator is restarted.
        if (gradientAnimator?.isStarted == false) {
            gradientAnimator?.start()
        }
        expiryDate?.let {
            binding.sweepstakeCountdownView?.resume()
            binding.sweepstakeCountdownViewImage.restoreImages()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts a gradient cancelled by onDetachedFromWindow or stop when the view returns to
        // the window.
        if (gradientAnimator?.isStarted == false) {
            gradientAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before detaching so the animator stops writing colours to a view that is off
        // screen.
        gradientAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
