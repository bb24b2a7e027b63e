/*
 * Renders a countdown to a fixed target date as text. The display string is the prefix plus either
 * the expired text or the remaining time. A parallel measure string with zeroed digits in the same
 * format gives a width template. updateText reads the time parts stored by init or by the latest
 * refresh, so refresh has to run first for the text to be current. The tick interval and
 * remaining-time sync go to an optional TimerListener, which release notifies and then drops.
 */
package com.dorrenia.wish.ui.timer.display

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.dorrenia.home.R
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util2.DateUtil
import java.util.Date

open class CountdownTimerText @JvmOverloads constructor(
    private val context: Context,
    private val targetDate: Date,
    private val prefixText: CharSequence = "",
    granularity: DateUtil.TimeUnit? = null,
    private var timerListener: TimerListener? = null
) : TimerDisplay {

    private val expiredText = context.getString(R.string.expired)
    /**
     * This first pass at HOUR only lets init choose a default granularity; init recomputes it with
     * the final one.
     */
    private var timeParts = DateUtil.getTimeDifference(targetDate, Date(), null, DateUtil.TimeUnit.HOUR)
    private var granularity: DateUtil.TimeUnit

    init {
        // A granularity chosen by the caller wins; otherwise it is HOUR if at least one hour
        // remains, else MINUTE. Any level below MINUTE is raised to MINUTE.
        var calculatedGranularity = granularity?.let { selection ->
            selection
        } ?: if (timeParts.hours > 0) {
            DateUtil.TimeUnit.HOUR
        } else {
            DateUtil.TimeUnit.MINUTE
        }
        if (calculatedGranularity.level < DateUtil.TimeUnit.MINUTE.level) {
            calculatedGranularity = DateUtil.TimeUnit.MINUTE
        }
        this.granularity = calculatedGranularity
        timeParts = DateUtil.getTimeDifference(targetDate, Date(), timeParts, this.granularity)
    }

    override fun getTargetDate() = targetDate
    override fun isExpired() = timeParts.isExpired
    protected fun getTimeParts() = timeParts

    override fun refresh() {
        timeParts = DateUtil.getTimeDifference(targetDate, Date(), timeParts, granularity)
    }

    override fun updateText(timerTickSpec: TimerDisplay.TimerTickSpec) {
        val displayTextBuilder = SpannableStringBuilder(prefixText)
        val measureTextBuilder = SpannableStringBuilder(prefixText)
        if (timeParts.isExpired) {
            displayTextBuilder.append(expiredText)
            measureTextBuilder.append(expiredText)
        } else {
            // At HOUR level or above the time shows as HH:MM:SS. Below it, hours fold into the
            // minutes, e.g. 1 h 5 min 3 s shows as 65:03.
            if (granularity.level >= DateUtil.TimeUnit.HOUR.level) {
                val displayTimeString =
                    String.format(
                        "%02d:%02d:%02d",
                        timeParts.hours,
                        timeParts.minutes,
                        timeParts.seconds
                    )
                displayTextBuilder.append(displayTimeString)

                // Zeros in the same format give a measure string that matches the display's
                // layout, independent of the current digits.
                val measureTimeString = String.format(
                    "%02d:%02d:%02d",
                    0,
                    0,
                    0
                )
                val measureText = SpannableString(measureTimeString)
                measureTextBuilder.append(measureText)
            } else {
                val hours = timeParts.hours
                val displayTimeString =
                    String.format(
                        "%02d:%02d",
                        timeParts.minutes + (hours * 60),
                        timeParts.seconds
                    )
                displayTextBuilder.append(displayTimeString)

                val measureTimeString = String.format(
                    "%02d:%02d",
                    0,
                    0
                )
                val measureText = SpannableString(measureTimeString)
                measureTextBuilder.append(measureText)
            }
        }
        timerTickSpec.displayText = displayTextBuilder.toString()
        timerTickSpec.measureText = measureTextBuilder.toString()
    }

    /**
     * Without a listener the display ticks once per second.
     */
    override fun getTickInterval(): Long = timerListener?.getTickInterval(timeParts) ?: 1000L

    override fun syncRemainingTime() {
        // This value is negative once the target date has passed.
        val remainingTime = targetDate.time - Date().time
        timerListener?.setRemainingTime(remainingTime)
    }

    override fun release() {
        // Nulling the listener makes a second release a no-op.
        timerListener?.release()
        timerListener = null
    }

    companion object {
        /**
         * Granularity is left null, so init picks HOUR or MINUTE from the remaining time; a null
         * prefix becomes empty text.
         */
        fun create(context: Context, spec: CountdownTimerSpec, timerListener: TimerListener? = null): TimerDisplay {
            val targetDate = spec.destTime
            val prefixText: CharSequence = spec.prefixText ?: ""
            return CountdownTimerText(context, targetDate, prefixText, timerListener = timerListener)
        }
    }
}
