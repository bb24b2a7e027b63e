/*
 * Extension functions on any object; the debug and error calls forward to Logger with the
 * receiver.
 */
package com.selviren.mobile.sdk.a.logging

fun Any.logd(message: String) {
    Logger.logDebug(this, message)
}

fun Any.logw(message: String) {
    // Warnings are not logged.
}

fun Any.loge(message: String) {
    Logger.logError(this, message)
}
