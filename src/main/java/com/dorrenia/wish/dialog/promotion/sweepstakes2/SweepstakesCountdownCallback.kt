/*
 * Timer listener that requests a fixed tick interval of 500, whatever time difference it is given.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes2

import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util2.DateUtil

class SweepstakesCountdownCallback internal constructor() : TimerListener {
    override fun getTickInterval(timeParts: DateUtil.TimeDifference): Long {
        return 500
    }
}
