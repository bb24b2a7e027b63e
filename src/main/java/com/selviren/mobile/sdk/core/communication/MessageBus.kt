/*
 * Routes incoming web view messages to named receivers by recipient, and records each sender as an
 * available component. Outgoing messages are turned into JSON and queued. They are posted to every
 * web view that is ready and open; if there is none, they stay queued. Web views are held weakly,
 * and removeWebView also drops cleared references.
 */
package com.selviren.mobile.sdk.core.communication

import com.google.gson.Gson
import com.selviren.mobile.sdk.core.webview.WebViewInstance
import java.lang.ref.WeakReference

/**
 * Carries messages between the native receivers and the web views. Messages from a web view go
 * to the receiver named as recipient (to all for "*" or none). Messages to the web views wait in
 * a queue until a web view has loaded its page.
 */
class MessageBus : MessageCommunicator {

    /**
     * Insertion order decides which receiver is reported as queueReceiverName. A name registered
     * again replaces the earlier receiver.
     */
    private val receivers = LinkedHashMap<String, TouchTracker>()
    private val webViews = ArrayList<WeakReference<WebViewInstance>>()
    private val components = HashSet<String>()
    private val queue = ArrayList<String>()
    private val gson = Gson()

    override val queueReceiverName: String?
        get() = receivers.keys.firstOrNull()

    override val queueIsReady: Boolean
        get() = readyWebViews().isNotEmpty()

    fun register(receiver: TouchTracker, name: String) {
        receivers[name] = receiver
    }

    fun addWebView(webView: WebViewInstance) {
        webViews.add(WeakReference(webView))
    }

    fun removeWebView(webView: WebViewInstance) {
        // Also drops references whose web view has been garbage-collected.
        webViews.removeAll { it.get() == null || it.get() === webView }
    }

    /** A component counts as available once a message from it has arrived. */
    fun isComponentAvailable(component: String): Boolean = components.contains(component)

    fun receive(message: WebViewMessage, from: WebViewInstance) {
        message.wrapper = from
        // Any sender, even one with no receiver, becomes an available component.
        components.add(message.sender)
        val recipient = message.recipient
        // A recipient of "checkout" reaches only the receiver named "checkout", and "*", null or
        // empty reaches all of them. A message for an unknown name is dropped.
        receivers.filterKeys { recipient.isNullOrEmpty() || recipient == "*" || it == recipient }
            .values.forEach { it.handleMessage(message) }
    }

    fun enqueue(message: WebViewMessage, from: TouchTracker) {
        // Serialized at once, so later changes to the message object don't reach the queue.
        queue.add(gson.toJson(message))
        flush()
    }

    /** Posts the queued messages to every web view whose page has loaded. */
    fun flush() {
        val targets = readyWebViews()
        if (targets.isEmpty()) return
        // Copied and cleared before posting. Each message is posted in order to every ready web
        // view, and nothing is kept for web views that become ready later.
        val messages = ArrayList(queue)
        queue.clear()
        messages.forEach { json -> targets.forEach { it.post(json) } }
    }

    private fun readyWebViews() = webViews.mapNotNull { it.get() }.filter { it.isReady && !it.isClosed }
}
