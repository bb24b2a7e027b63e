/*
 * Builds a "message" identifier from SdkInfo, flattening its headers map into prefixed keys next
 * to action.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.a.info.SdkInfo

data class MessagePayload private constructor(
    private val action: String?,
    private val payload: Map<String, String>?
) : Identifier {
    override val type: String
        get() = "message"

    override val params: Map<String, String?>
        get() {
        val paramsMap = mutableMapOf<String, String?>()
        paramsMap["action"] = action

        // Payload entries are flattened into the map with a "payload_" key prefix
        if (payload == null || payload.isEmpty()) {
            // A null or empty payload keeps one "payload" key with a null value, so the key is
            // still present.
            paramsMap["payload"] = null
        } else {
            // For example, headers {"a": "1"} become "payload_a" = "1" and no "payload" key is
            // added. Prefixed keys can never overwrite "action".
            payload.forEach { (key, value) ->
                paramsMap["payload_$key"] = value
            }
        }

        return paramsMap
    }

    companion object {
        fun create(sdkInfo: SdkInfo?): MessagePayload {
            // The action value is taken from sdkInfo.version.
            val action = sdkInfo?.version
            val payload = sdkInfo?.headers

            return MessagePayload(action = action, payload = payload)
        }
    }
}
