/*
 * Receives the result of a deferred deep link lookup for the caller.
 */
package com.dorrenia.wish.deeplink

interface DeeplinkCallback {
    fun onResult(deeplink: String?, fallbackUrl: String?)
}
