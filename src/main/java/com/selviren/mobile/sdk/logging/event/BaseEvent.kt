package com.selviren.mobile.sdk.logging.event

import com.selviren.mobile.sdk.analytics.identity.DeviceInfoPayload
import com.selviren.mobile.sdk.analytics.identity.MerchantInfoPayload
import com.selviren.mobile.sdk.analytics.identity.MetaPayload
import com.selviren.mobile.sdk.analytics.identity.SdkConfigPayload
import com.selviren.mobile.sdk.analytics.identity.SdkInfoPayload
import com.selviren.mobile.sdk.common.logging.event.payload.ViewInfoPayload
import com.selviren.mobile.sdk.core.webview.WebViewBridgeMessage
import com.selviren.mobile.sdk.core.webview.WebViewInstance

/**
 * A base event wrapper class, which provides the payloads common to every event in a listing format.
 * See also [Event] which is also an [BaseEvent] but more "free form" and [ErrorEvent] with error specifics.
 *
 * @property eventName the name of the event
 */
internal open class BaseEvent(val eventName: String, level: LogLevel) {
    /**
     * The common payloads are created once, when the event is constructed, not when params are
     * collected.
     */
    private var eventInfo: MetaPayload? = MetaPayload.create(eventName, level)
    private var clientInfo: DeviceInfoPayload? = DeviceInfoPayload.create()
    private var sdkInfo: MerchantInfoPayload? = MerchantInfoPayload.create()
    private var sessionInfo: SdkInfoPayload? = SdkInfoPayload.create()
    private var screenInfo: SdkConfigPayload? = SdkConfigPayload.create()
    /**
     * Stays null and absent from the output until a bridge message or wrapper is given. Both
     * setters share this slot, so the last call wins.
     */
    private var viewInfo: ViewInfoPayload? = null

    /**
     * Set bridge message.
     */
    internal open fun withBridgeMessage(bridge: WebViewBridgeMessage?): BaseEvent {
        this.viewInfo = ViewInfoPayload.create(bridge)
        return this
    }

    /**
     * Set web view wrapper info.
     */
    internal open fun withWebViewWrapper(wrapper: WebViewInstance?): BaseEvent {
        this.viewInfo = ViewInfoPayload.create(wrapper)
        return this
    }

    /**
     * Collect payload identity info and map their params in a proper format for tracking purposes.
     * The [BaseEvent] implementation collects per default:
     * 1. [MetaPayload]
     * 2. [DeviceInfoPayload]
     * 3. [MerchantInfoPayload]
     * 4. [SdkInfoPayload]
     * 5. [SdkConfigPayload]
     * 6. [ViewInfoPayload]
     *
     * @return the collected map with key: the payload type and value: The params related to that type.
     */
    internal open fun collectParams(): MutableMap<String, Map<String, String?>> {
        // A fresh map is built on each call, so subclasses can add to it without touching event
        // state. For duplicate type keys, the later put wins.
        return mutableMapOf<String, Map<String, String?>>().apply {
            eventInfo?.let { info -> put(info.type, info.params) }
            clientInfo?.let { info -> put(info.type, info.params) }
            sdkInfo?.let { info -> put(info.type, info.params) }
            sessionInfo?.let { info -> put(info.type, info.params) }
            screenInfo?.let { info -> put(info.type, info.params) }
            viewInfo?.let { info -> put(info.type, info.params) }
        }
    }
}
