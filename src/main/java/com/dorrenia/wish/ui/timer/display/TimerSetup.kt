/*
 * Maps a CountdownTimerSpec to a CountdownTimerText, turning a null prefix into an empty one. Null
 * granularity and the optional listener are passed through unchanged.
 */
package com.dorrenia.wish.ui.timer.display

import android.content.Context
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.ui.timer.listener.TimerListener

/**
 * Builds the countdown display a timer spec describes: its prefix, then the time left until its
 * end; the listener hears the ticks and the end.
 */
object TimerSetup {
    @JvmStatic
    fun create(context: Context, spec: CountdownTimerSpec, listener: TimerListener?): TimerDisplay =
        CountdownTimerText(context, spec.destTime, spec.prefixText.orEmpty(), null, listener)
}
