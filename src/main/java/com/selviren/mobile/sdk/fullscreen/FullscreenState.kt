package com.selviren.mobile.sdk.fullscreen

/**
 * This enum has the states that the WebView goes through when presenting a fullscreen experience.
 * It is used in order to decide whether state changing actions (e.g. fullscreenMoveWebView,
 * fullscreenRestoreWebView, etc) should be performed or not.
 */
enum class FullscreenState {
    /**
     * The initial state of WebView
     */
    Gone,

    /**
     * The WebView has been moved and replaced by a screenshot (the user thinks it is the same WebView).
     */
    ReplacedWebView,

    /**
     * A dialog has been shown with the actual WebView inside it (so it appears fullscreen).
     */
    PresentingFullscreen,

    /**
     * The Overlay has replaced the WebView (the user thinks it is same the WebView).
     */
    ReplacedOverlay
}
