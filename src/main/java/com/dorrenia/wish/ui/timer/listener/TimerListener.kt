package com.dorrenia.wish.ui.timer.listener

import com.dorrenia.wish.util2.DateUtil

interface TimerListener {
    /**
     * One second unless an implementation overrides it.
     */
    fun getTickInterval(timeParts: DateUtil.TimeDifference) : Long = 1000L
    fun setRemainingTime(millis: Long) {}
    fun release() {
        onCountdownComplete()
    }

    /**
     * The countdown reached its target (called by the default release).
     */
    fun onCountdownComplete() {}
}
