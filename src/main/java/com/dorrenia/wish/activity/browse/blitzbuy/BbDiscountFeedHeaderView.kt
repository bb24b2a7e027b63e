/*
 * A feed header tile that shows a title, a subtitle and a countdown to a given time, then reports
 * expiry through a callback. load and refresh do nothing, and showCountdown fills in every view.
 * The host must call setExpiryCallback before the timer finishes. Each showCountdown call logs one
 * banner impression.
 */
package com.dorrenia.wish.activity.browse.blitzbuy

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.BbDiscountFeedHeaderViewBinding
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util.ViewUtils
import java.util.Date

class BbDiscountFeedHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedTileView(context, attrs, defStyleAttr) {
    private val binding: BbDiscountFeedHeaderViewBinding
    /**
     * Because this is lateinit, reading it before setExpiryCallback throws
     * UninitializedPropertyAccessException, which happens if the countdown completes first.
     */
    private lateinit var expiryCallback: ExpiryCallback

    interface ExpiryCallback {
        fun onExpired()
    }

    init {
        // The layout is inflated with attachToRoot set to true, so its views become children of
        // this tile.
        binding = BbDiscountFeedHeaderViewBinding.inflate(ViewUtils.inflater(this), this, true)
    }

    fun setExpiryCallback(expiryCallback: ExpiryCallback) {
        this.expiryCallback = expiryCallback
    }

    override fun load() {

    }

    override fun refresh() {

    }

    fun showCountdown(titleText: String, subtitleText: String, time: Date) {
        binding.title.text = titleText
        binding.subtitle.text = subtitleText
        binding.countdownTimer.setup(time, object : TimerListener {
            override fun onCountdownComplete() {
                expiryCallback.onExpired()
            }
        })
        binding.countdownTimer.setDigitScaleFactor(0.4f)
        binding.countdownTimer.startTimer()
        binding.caption.text =
            ViewUtils.getString(this, R.string.blitz_buy_countdown_text)
        EventTracker.EventName.IMPRESSION_BB_FEED_BANNER.log()
    }
}
