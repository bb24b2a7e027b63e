/*
 * Supplies the kotlinx Main and IO coroutine dispatchers, held in fields and returned through the
 * AppDispatchers properties.
 */
package com.selviren.mobile.sdk.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * An implementation for app dispatchers.
 */
internal class DefaultAppDispatchers : AppDispatchers {
    private val mainDispatcher = Dispatchers.Main
    private val ioDispatcher = Dispatchers.IO

    /**
     * An override may narrow the type to MainCoroutineDispatcher, a CoroutineDispatcher subtype,
     * so callers keep the main-dispatcher API.
     */
    override val main: MainCoroutineDispatcher
        get() = mainDispatcher

    override val io: CoroutineDispatcher
        get() = ioDispatcher
}
