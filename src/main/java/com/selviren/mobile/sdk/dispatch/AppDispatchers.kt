package com.selviren.mobile.sdk.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * An interface for app dispatchers.
 */
internal interface AppDispatchers {

    /** [CoroutineDispatcher] for matching [Main] **/
    val main: CoroutineDispatcher

    /** [CoroutineDispatcher] for matching [IO] **/
    val io: CoroutineDispatcher
}
