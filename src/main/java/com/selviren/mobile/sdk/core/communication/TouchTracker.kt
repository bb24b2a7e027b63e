package com.selviren.mobile.sdk.core.communication

/**
 * A native receiver registered on the [MessageBus] under a name.
 */
interface TouchTracker {

    val platformName: String

    /** @return whether some part of the receiver handled the message */
    fun handleMessage(message: WebViewMessage): Boolean
}
