/*
 * Inflates a ring view and a timer text together and wires both to one CircularProgressTimerSpec.
 * The ring's starting fill comes from the part of the total duration that has already passed. The
 * impression event is logged once for each successful bind. Clicks log the click event and open
 * the optional deeplink.
 */
package com.dorrenia.wish.activity.engagementreward.powerhour.timer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.CircularTimerBinding
import com.dorrenia.wish.ui.timer.display.TimerSetup
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util.ViewUtils
import java.util.Date
import kotlin.math.max

class CircularTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CircularTimerBinding = CircularTimerBinding.inflate(
        ViewUtils.inflater(this),
        this,
        true
    )

    fun bind(spec: CircularProgressTimerSpec, listener: TimerListener?) {
        val time = spec.timerSpec.destTime
        // A target time in the past gives 0 here instead of a negative remainder.
        val remainingTime = max(0, time.time - Date().time)
        // Keeps the total at least as large as the remainder, so the starting progress below never
        // goes negative.
        val totalDurationMillis = max(spec.totalDurationMillis, remainingTime)

        // Both values are 0 only when the target has passed and the spec total is 0. In that case
        // nothing is bound and no impression is logged.
        if (totalDurationMillis == 0L) {
            // can't render
            return
        }
        EventTracker.logEventId(spec.impressionEvent)

        binding.progressView.run {
            bind(
                spec = spec.progressSpec,
                duration = remainingTime,
                initialProgress = 100f - ((remainingTime.toFloat()) / totalDurationMillis) * 100f
            )
            startAnimation()
        }

        // The listener goes to the timer setup, which lets the caller, such as
        // PowerHourFeedTimerView, get TimerListener callbacks from the countdown.
        ViewUtils.setupTimer(
            binding.timerText,
            spec.timerSpec,
            TimerSetup.create(context, spec.timerSpec, listener)
        )

        // Replaces any earlier click listener, so the last bind decides the event and the
        // deeplink.
        setOnClickListener {
            EventTracker.logEventId(spec.clickEvent)
            spec.deeplink?.let {
                ViewUtils.openDeepLink(this, it)
            }
        }
    }
}
