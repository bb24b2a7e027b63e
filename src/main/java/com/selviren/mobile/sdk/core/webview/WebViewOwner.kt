package com.selviren.mobile.sdk.core.webview

/**
 * Process-wide registry that gives each registered web view an id, so dialogs can refer to it.
 */
class WebViewOwner private constructor() {

    private val webViews = LinkedHashMap<Int, WebViewInstance>()
    private var nextId = 1

    @Synchronized
    fun addWebView(instance: WebViewInstance): Int =
        webViews.entries.firstOrNull { it.value === instance }?.key
            ?: nextId++.also { webViews[it] = instance }

    /** The id of the instance, registering it first when needed. */
    fun getWebViewId(instance: WebViewInstance): Int = addWebView(instance)

    @Synchronized
    fun getWebViewWrapper(id: Int): WebViewInstance? = webViews[id]

    @Synchronized
    fun removeWebView(id: Int) {
        webViews.remove(id)
    }

    companion object {
        private val instance = WebViewOwner()

        fun getInstance(): WebViewOwner = instance
    }
}
