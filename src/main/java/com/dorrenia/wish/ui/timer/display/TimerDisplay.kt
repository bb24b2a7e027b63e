/*
 * Sets the contract for countdown text sources. TimerTickSpec carries the text to show and a width
 * template, and clear resets both to empty.
 */
package com.dorrenia.wish.ui.timer.display

import java.util.Date

interface TimerDisplay {
    fun getTargetDate() : Date
    fun refresh()
    fun updateText(timerTickSpec: TimerTickSpec)
    fun getTickInterval() : Long
    fun syncRemainingTime()
    fun isExpired(): Boolean
    fun release()

    class TimerTickSpec(
        var displayText: CharSequence = "",
        var measureText: CharSequence = ""
    ) {
        fun clear() {
            displayText = ""
            measureText = ""
        }
    }

}
