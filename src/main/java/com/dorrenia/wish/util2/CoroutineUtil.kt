package com.dorrenia.wish.util2

import com.dorrenia.wish.logging.CrashReporter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Shared coroutine context pieces.
 */
object CoroutineUtil {
    /**
     * Context for background scopes: an uncaught exception is reported instead of crashing the app.
     */
    fun baseContext(): CoroutineContext = CoroutineExceptionHandler { _, throwable ->
        CrashReporter.reportException(throwable)
    }
}
