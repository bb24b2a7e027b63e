/*
 * Receives action and optional cause strings broadcast by InternalBrowserObservable.
 */
package com.selviren.mobile.sdk.internalbrowser

internal interface InternalBrowserObserver {

    fun onEvent(action: String, cause: String?)
}
