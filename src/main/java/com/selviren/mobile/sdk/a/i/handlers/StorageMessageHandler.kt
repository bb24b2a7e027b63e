/*
 * Serves key-value storage requests from the web view: "getData" reads and "putData" writes
 * through the PaymentController. Both answer with a response that echoes the key and the messageId
 * and carries the resulting value. A request without a key is only logged and gets no reply.
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.getKey
import com.selviren.mobile.sdk.core.communication.getValue
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController

internal class StorageMessageHandler : MessageDelegate {

    override fun canHandle(message: WebViewMessage): Boolean = when(message.action) {
        "getData", "putData" -> true
        else -> false
    }

    override fun handle(message: WebViewMessage, nativeFunctionsController: PaymentController) =
        when (message.action) {
            "getData" -> handleGetData(message, nativeFunctionsController)
            "putData" -> handlePutData(message, nativeFunctionsController)
            else -> Unit
        }

    fun sendDataResponse(key: String, value: String?, action: String, message: WebViewMessage, nativeFunctionsController: PaymentController) {
        val param: MutableMap<String, String?> = mutableMapOf("key" to key)
        // The "value" entry is added only for a non-null value, so a missing stored value is sent
        // as a response holding just the key, for example {"key": "k"}.
        value?.let { param["value"] = value }
        val responseMessage = WebViewMessage(
            action = action,
            sender = nativeFunctionsController.getSourceName(),
            recipient = message.sender,
            messageId = message.messageId,
            params = param
        )
        nativeFunctionsController.sendMessage(responseMessage)
    }

    fun handleGetData(message: WebViewMessage, nativeFunctionsController: PaymentController) {
        val key = message.params.getKey()
        if (key != null) {
            // The result of storageGet is sent back as it is, including null.
            val value = nativeFunctionsController.storageGet(key)
            sendDataResponse(key, value, "getDataResponse", message, nativeFunctionsController)
        } else {
            Logger.error(this, "Missing key field in message.")
        }
    }

    fun handlePutData(message: WebViewMessage, nativeFunctionsController: PaymentController) {
        val key = message.params.getKey()
        // Only the key is required; a missing value param is passed to storageSet as null.
        if (key != null) {
            // The reply carries what storageSet returns, which is not necessarily the value
            // that was sent.
            val value = nativeFunctionsController.storageSet(key, message.params.getValue())
            sendDataResponse(key, value, "putDataResponse", message, nativeFunctionsController)
        } else {
            Logger.error(this, "Missing key field in message.")
        }
    }
}
