package com.selviren.mobile.sdk.core.webview

enum class WebViewOwnership {
    /** Handed to the SDK by its owner, like the payment view's web view. */
    PRIMARYOWNED,
    /** Created by the SDK for a separate fullscreen. */
    FULLSCREEN
}
