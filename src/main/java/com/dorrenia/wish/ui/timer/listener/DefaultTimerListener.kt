/*
 * Picks tick delays so day-level displays update only when their day count changes. Whole days
 * other than one wait a full day, and partial days wait until the next whole-day boundary.
 */
package com.dorrenia.wish.ui.timer.listener

import com.dorrenia.wish.util2.DateUtil

object DefaultTimerListener : TimerListener {
    override fun getTickInterval(timeParts: DateUtil.TimeDifference) = with(timeParts) {
        if (days <= 0) {
            super.getTickInterval(timeParts)
        } else if (hours <= 0 && minutes <= 0 && seconds <= 0) {
            if (days == 1L) {
                super.getTickInterval(timeParts)
            } else {
                86400000L
            }
        } else {
            // E.g. 2 d 3 h 4 m 5 s waits 11,045,000 ms.
            hours * 3600000L + minutes * 60000L + seconds * 1000L
        }
    }
}
