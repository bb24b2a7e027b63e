/*
 * Function used as an RxJava error handler: casts its argument to Throwable and logs it via
 * CrashReporter.
 */
package com.dorrenia.wish.activity.feed.search

import com.dorrenia.wish.logging.CrashReporter

internal class LogNonFatalFunction : (@ParameterName(name = "p1") Any?) -> Unit {
    override fun invoke(p1: Any?) {
        logError(p1 as Throwable)
    }

    private fun logError(throwable: Throwable) {
        CrashReporter.logException(throwable)
    }
}
