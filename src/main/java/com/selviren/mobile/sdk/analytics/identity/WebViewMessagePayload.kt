/*
 * Captures a WebViewMessage's routing fields and parameters as a "webViewMessage" identifier. The
 * fixed keys are action, sender, id and receiver, and each message parameter is added under its
 * own prefixed key.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.core.communication.WebViewMessage

data class WebViewMessagePayload private constructor(
    private val action: String?,
    private val sender: String?,
    private val receiver: String?,
    private val messageParams: Map<String, String?>?,
    private val id: String?
) : Identifier {

    override val type: String
        get() = "webViewMessage"

    override val params: Map<String, String?>
        get() {
        val paramsMap = mutableMapOf<String, String?>()
        paramsMap["action"] = action
        paramsMap["sender"] = sender
        paramsMap["id"] = id
        paramsMap["receiver"] = receiver

        // Message params are flattened into the map with a "param_" key prefix
        if (messageParams == null || messageParams.isEmpty()) {
            // A null or empty params map leaves one "params" key with a null value.
            paramsMap["params"] = null
        } else {
            // For example, {"x": "1"} becomes "param_x" = "1". Prefixed keys cannot collide with
            // the four fixed keys.
            messageParams.forEach { (key, value) ->
                paramsMap["param_$key"] = value
            }
        }

        return paramsMap
    }

    companion object {

        fun create(message: WebViewMessage?): WebViewMessagePayload {
            // receiver comes from message.recipient and id from message.messageId. A null message
            // gives all-null values.
            return WebViewMessagePayload(action = message?.action,
                sender = message?.sender,
                receiver = message?.recipient,
                messageParams = message?.params,
                id = message?.messageId
            )
        }
    }
}
