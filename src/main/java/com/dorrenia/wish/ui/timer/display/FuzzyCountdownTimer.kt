/*
 * Shows a countdown of a day or more as a day count, formatted with a plural string resource in
 * the primary locale. It falls back to the parent's clock text when less than a day remains or
 * exactly one whole day is left. It fixes DAY granularity and DefaultTimerListener, whose tick
 * delays line up with the moments this day count changes.
 */
package com.dorrenia.wish.ui.timer.display

import android.content.Context
import android.text.SpannableStringBuilder
import com.dorrenia.home.R
import com.dorrenia.wish.ui.timer.listener.DefaultTimerListener
import com.dorrenia.wish.util.getPrimaryLocale
import com.dorrenia.wish.util2.DateUtil
import java.util.Date

class FuzzyCountdownTimer(
    context: Context,
    targetDate: Date
) : CountdownTimerText(context, targetDate, "", DateUtil.TimeUnit.DAY, timerListener = DefaultTimerListener) {

    /**
     * The same plural format filled with 888 serves as the measure text for every day count.
     */
    private val measureText = context.getString(
        R.string.fuzzy_time_remaining_day_plural,
        888
    )
    private val locale = context.getPrimaryLocale()
    private val pluralFormat = context.getString(R.string.fuzzy_time_remaining_day_plural)

    override fun updateText(timerTickSpec: TimerDisplay.TimerTickSpec) {
        val timeParts = getTimeParts()
        if (timeParts.days <= 0) {
            super.updateText(timerTickSpec)
            return
        }
        val displayTextBuilder = SpannableStringBuilder()
        val measureTextBuilder = SpannableStringBuilder()
        if (timeParts.hours <= 0 && timeParts.minutes <= 0 && timeParts.seconds <= 0) {
            // Exactly one day left: show it as a 24 hour countdown instead
            if (timeParts.days == 1L) {
                // This mutates the time parts shared with the parent, and the next refresh
                // recomputes them.
                timeParts.hours = 24
                timeParts.minutes = 0
                timeParts.seconds = 0
                timeParts.days = 0
                super.updateText(timerTickSpec)
                return
            }
            val dayText = String.format(locale, pluralFormat, timeParts.days)
            displayTextBuilder.append(dayText)
            measureTextBuilder.append(measureText)
        } else {
            // A partial day rounds up, e.g. 2 days 3 hours shows as 3 days.
            val dayText = String.format(locale, pluralFormat, timeParts.days + 1)
            displayTextBuilder.append(dayText)
            measureTextBuilder.append(measureText)
        }
        timerTickSpec.displayText = displayTextBuilder.toString()
        timerTickSpec.measureText = measureTextBuilder.toString()
    }
}
