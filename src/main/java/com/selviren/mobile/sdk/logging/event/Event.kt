package com.selviren.mobile.sdk.logging.event

import com.selviren.mobile.sdk.a.info.SdkInfo
import com.selviren.mobile.sdk.analytics.identity.Identifier
import com.selviren.mobile.sdk.analytics.identity.MessageBridgePayload
import com.selviren.mobile.sdk.analytics.identity.MessagePayload
import com.selviren.mobile.sdk.analytics.identity.MessageQueueControllerPayload
import com.selviren.mobile.sdk.analytics.identity.PaymentViewPayload
import com.selviren.mobile.sdk.analytics.identity.WebViewIdentifier
import com.selviren.mobile.sdk.analytics.identity.WebViewMessagePayload
import com.selviren.mobile.sdk.analytics.identity.WrapperIdentifier
import com.selviren.mobile.sdk.core.communication.MessageCommunicator
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.webview.WebViewBridgeMessage
import com.selviren.mobile.sdk.core.webview.WebViewInstance
import com.selviren.mobile.sdk.view.PaymentView

/**
 * An internal event wrapper class, which collects payload identities and provides them in a
 * listing format.
 *
 * @property eventName the name of the event
 * @property level the event level, which is an [LogLevel] option.
 */
internal open class Event(eventName: String, level: LogLevel) : BaseEvent(eventName, level) {

    /**
     * Each slot holds one payload, and a later with* call replaces it.
     */
    private var pageInfo: WebViewIdentifier? = null
    private var webViewInfo: WrapperIdentifier? = null
    private var deviceInfo: MessagePayload? = null
    private var messageInfo: WebViewMessagePayload? = null
    private var bridgeInfo: MessageBridgePayload? = null
    private var paymentInfo: PaymentViewPayload? = null
    private var communicatorInfo: MessageQueueControllerPayload? = null
    private val payloads = mutableListOf<Identifier>()
    private val extras = mutableMapOf<String, String>()

    /**
     * Collect initialized payload identities and map their params in a proper format for tracking purposes.
     *
     * @return the collected map with key: the payload type and value: The params related to that type.
     */
    override fun collectParams(): MutableMap<String, Map<String, String?>> {
        // Keys are payload types, so when two payloads share a type the later put wins. Custom
        // payloads and "extraParams" go in last.
        return super.collectParams().apply {
            pageInfo?.let { info -> put(info.type, info.params) }
            webViewInfo?.let { info -> put(info.type, info.params) }
            messageInfo?.let { info -> put(info.type, info.params) }
            bridgeInfo?.let { info -> put(info.type, info.params) }
            paymentInfo?.let { info -> put(info.type, info.params) }
            deviceInfo?.let { info -> put(info.type, info.params) }
            communicatorInfo?.let { info -> put(info.type, info.params) }
            // Custom payloads come after the built-in ones and replace any entry with the same
            // type key.
            payloads.forEach { payload -> put(payload.type, payload.params) }
            // Empty extras add no "extraParams" key at all.
            if (extras.isNotEmpty()) {
                put("extraParams", extras)
            }
        }
    }

    /**
     * Use web view info
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    fun withWebView(webView: IdentityInfo?): Event {
        pageInfo = WebViewIdentifier.create(webView)
        return this
    }

    /**
     * Add custom Payloads
     */
    fun addPayload(payload: Identifier): Event {
        // Ensure no payload of the same class is already added
        if (payloads.none { it.javaClass == payload.javaClass }) {
            payloads.add(payload)
        }
        return this
    }

    /**
     * Set device info.
     */
    fun withDeviceInfo(deviceInfo: SdkInfo?): Event {
        this.deviceInfo = MessagePayload.create(deviceInfo)
        return this
    }

    /**
     * Set payment info.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun withPaymentInfo(paymentController: PaymentView?): Event {
        this.paymentInfo = PaymentViewPayload.create(paymentController)
        return this
    }

    /**
     * Set message info.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun withMessageInfo(message: WebViewMessage?): Event {
        this.messageInfo = WebViewMessagePayload.create(message)
        return this
    }

    /**
     * Add communicator info.
     */
    internal fun withCommunicatorInfo(communicator: MessageCommunicator?): Event {
        communicatorInfo = MessageQueueControllerPayload.create(communicator)
        return this
    }

    /**
     * Set bridge info.
     */
    open fun withBridgeInfo(message: WebViewBridgeMessage?): Event {
        // This also rewrites the base event's view info, replacing one set from a wrapper.
        // Whichever call comes last is reported.
        super.withBridgeMessage(message)
        this.bridgeInfo = MessageBridgePayload.create(message)
        return this
    }

    /**
     * Set web view wrapper info.
     */
    open fun withWrapperInfo(wrapper: WebViewInstance?): Event {
        // This also rewrites the base event's view info, replacing one set from a bridge message.
        super.withWebViewWrapper(wrapper)
        this.webViewInfo = WrapperIdentifier.create(wrapper)
        return this
    }

    /**
     * Add custom Payloads
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun addPayloads(payloads: List<Identifier>): Event {
        // Routed through addPayload, so class duplicates within the list or against held payloads
        // are dropped, keeping the first.
        payloads.forEach { identifier ->
            addPayload(identifier)
        }
        return this
    }

    /**
     * Use extra params
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun withExtras(params: Map<String, String>): Event {
        // An existing key is overwritten by the incoming value.
        extras.putAll(params)
        return this
    }
}
