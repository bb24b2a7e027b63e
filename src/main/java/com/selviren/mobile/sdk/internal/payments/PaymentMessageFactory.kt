/*
 * Builds the "actionToComponent" messages that native code sends to the payments wrapper web view.
 * Each public builder puts an actionType and its own string fields into a map and hands it to
 * buildMessage, which fixes the sender, the recipient and the message id. Finalize, authorize and
 * load first pass session data through parseSessionData, while initialize sends its token and
 * return URL unchanged.
 */
package com.selviren.mobile.sdk.internal.payments

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.events.encode as encodeBase64UrlSafe

/**
 * Builds the messages sent to the Klarna Payments wrapper.
 */

class PaymentMessageFactory {
    companion object MessageBuilder {
        private fun buildMessage(map: Map<String, String>) : WebViewMessage {
            // Each call asks generateId for a new id, so the same map yields separate messages.
            return WebViewMessage(action = "actionToComponent", sender = "Native", recipient = "KlarnaPaymentsWrapper", messageId = WebViewMessage.generateId(), params = map)
        }
        /**
         * Returns null for null input and also when encoding throws; the failure is printed and
         * sent as an analytics error event, so builders never see the exception.
         */
        private fun parseSessionData(sessionData: String?): String? {
            return try {
                sessionData?.let {
                    sessionData.encodeBase64UrlSafe()
                }
            } catch(e: Throwable) {
                e.printStackTrace()
                AnalyticsEventSender.send(
                    this,
                    AnalyticsEventFactory.createErrorEvent(
                        PaymentMessageFactory,
                        eventName = "failedToParseSessionData",
                        message = "Failed to parse session data ${e.message}"
                    )
                )
                return null
            }
        }
        fun finalizeMessage(category: String, sessionData: String?) : WebViewMessage {
            val parsedSessionData = parseSessionData(sessionData)
            // A null result is sent as the literal string "null", so the wrapper cannot tell
            // missing session data from data that failed to encode.
            val map = mapOf("actionType" to "finalize", "paymentMethodCategories" to category, "sessionData" to (parsedSessionData ?: "null"))
            return buildMessage(map)
        }
        fun authorizeMessage(category: String, sessionData: String?, autoFinalize: Boolean) : WebViewMessage {
            val parsedSessionData = parseSessionData(sessionData)
            // The boolean becomes the string "true" or "false" through the template.
            val map = mapOf("actionType" to "authorize", "paymentMethodCategories" to category, "sessionData" to (parsedSessionData ?: "null"), "autoFinalize" to "$autoFinalize")
            return buildMessage(map)
        }
        fun initializeMessage(clientToken: String, returnUrl: String) : WebViewMessage {
            val map = mapOf("actionType" to "initialize", "clientToken" to clientToken, "returnUrl" to returnUrl)
            return buildMessage(map)
        }
        fun loadMessage(category: String, sessionData: String?) : WebViewMessage {
            val parsedSessionData = parseSessionData(sessionData)
            val map = mapOf("actionType" to "load", "paymentMethodCategories" to category, "sessionData" to (parsedSessionData ?: "null"))
            return buildMessage(map)
        }
    }
}
