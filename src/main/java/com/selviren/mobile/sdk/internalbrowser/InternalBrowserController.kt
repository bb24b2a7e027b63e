/*
 * Opens the internal browser activity for a WebView request and sends results back to the sender
 * of that request. openBrowser registers this controller with the shared
 * InternalBrowserObservable, remembers the request, and passes the url and result settings to the
 * activity as intent extras. Events later published on the observable arrive in onEvent, which
 * turns completed and hideOnUrl into replies addressed with the remembered sender and messageId.
 */
package com.selviren.mobile.sdk.internalbrowser

import com.selviren.mobile.sdk.core.constants.ParamKeys
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.api.ApplicationHolder
import com.selviren.mobile.sdk.core.communication.MessageParamReader
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.browser.ui.InternalBrowserActivity
import android.content.Intent
import org.json.JSONObject

internal class InternalBrowserController(private val nativeFunctionsController: PaymentController) : InternalBrowserObserver {

    /**
     * Only the latest request is kept, so opening a second browser sends later replies to the
     * second sender.
     */
    private var lastMessage: WebViewMessage? = null
    private val observable = InternalBrowserObservable.getOrCreate()

    /**
     * Notify the observers with Internal Browser action.
     */
    fun notifyObservable() {
        observable.update(InternalBrowserActivity.getBrowserAction())
    }

    /**
     * Opens the Internal Browser Activity
     */
    fun openBrowser(message: WebViewMessage) {
        // Registration and lastMessage are set before the context check, so they stay in place
        // even when no application is available and nothing opens.
        observable.addObserver(this)
        lastMessage = message

        val applicationContext = ApplicationHolder.application ?: return
        val intent = Intent(applicationContext, InternalBrowserActivity::class.java)
        // The redirect url also serves as the page to open when no url is given.
        var url = MessageParamReader.getUrl(message.params)
        if (url == null) {
            url = MessageParamReader.getRedirectUrl(message.params)
        }
        // 3D Secure mode needs both the show3DSecure action and a non-empty redirect url; any
        // other action sends false.
        val is3dSecure = message.action == "show3DSecure"
        val fullUrl = if (is3dSecure) {
            val redirectUrl = MessageParamReader.getRedirectUrl(message.params)
            val shouldRedirect = redirectUrl.isNullOrEmpty().not()
            shouldRedirect
        } else {
            false
        }

        // JSONObject.quote escapes the url, so the extra is always a valid JSON object with one
        // key.
        intent.putExtra(
            ParamKeys.dataKey,
            "{\"${ParamKeys.urlKey}\":" + JSONObject.quote(url.toString()) + "}"
        )
        intent.putExtra("3dSecure", fullUrl)
        intent.putExtra("successUrl", MessageParamReader.getSuccessUrl(message.params))
        intent.putExtra("failureUrl", MessageParamReader.getFailureUrl(message.params))
        intent.putExtra("hideOnSuccess", MessageParamReader.getHideOnSuccess(message.params))
        intent.putExtra("hideOnFailure", MessageParamReader.getHideOnFailure(message.params))
        intent.putExtra("hideOnUrls", MessageParamReader.getHideOnUrls(message.params))

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)
    }

    /**
     * Receive events from [InternalBrowserObservable]
     */
    override fun onEvent(action: String, cause: String?) {
        // completed is answered only for a 3D Secure request and is dropped for any other request.
        if (action == "completed" && lastMessage?.action == "show3DSecure") {
            // The local copy lets the nullable property be smart-cast and checked once.
            val lastMessage = lastMessage
            if (lastMessage != null) {
                // A missing cause is sent as other.
                val message = WebViewMessage(
                    "completed3DSecure",
                    nativeFunctionsController.getSourceName(),
                    lastMessage.sender,
                    lastMessage.messageId,
                    mapOf("cause" to (cause ?: "other"))
                )
                nativeFunctionsController.sendMessage(message = message)
            } else {
                Logger.error(this, "Can't send 3DSecure response because missing message that triggered Internal Browser to open.")
            }
        } else if (action == "hideOnUrl") {
            val lastMessage = lastMessage
            if (lastMessage != null) {
                val message = WebViewMessage(
                    "hideOnUrlInternalBrowser",
                    nativeFunctionsController.getSourceName(),
                    lastMessage.sender,
                    lastMessage.messageId,
                    mapOf("cause" to (cause ?: "other"))
                )
                nativeFunctionsController.sendMessage(message = message)
            } else {
                Logger.error(this, "Can't send Internal Browser hide on url response because missing message that triggered Internal Browser to open.")
            }
        }
    }
}
