/*
 * Turns result messages from the payments wrapper into calls on registered KlarnaPaymentCallback
 * listeners and into state changes on the PaymentViewController. handle filters by sender, and
 * handlePaymentResponse reads the "actionType" param and maps it to a ResponseType. It then lets
 * handleShowForm update availability and notifies each live callback with the payment view.
 * Callbacks and the payment view are held through weak references: collected listeners are
 * skipped, and a collected view makes responses get dropped with a log. Listeners are added only
 * through addCallback.
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentError
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.isPaymentReview
import com.selviren.mobile.sdk.internal.payments.PaymentViewController
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.view.PaymentView
import java.lang.ref.WeakReference

internal class PaymentsMessageHandler(private val controller: PaymentViewController) : MessageDelegate {

    /**
     * This is captured once from the controller at construction, so later changes to
     * controller.paymentView are not seen here.
     */
    private var paymentView: WeakReference<PaymentView>? = WeakReference(controller.paymentView)
    /**
     * Each entry is a weak reference; entries whose callback has been collected stay in the list
     * and return null from get().
     */
    private var callbacks: MutableList<CallbackReference> = ArrayList()

    /**
     * Constant names must match the "actionType" param after its first letter is capitalized,
     * because parsing uses valueOf.
     */
    enum class ResponseType {
        InitializeResponse,
        LoadResponse,
        LoadPaymentReviewResponse,
        AuthorizeResponse,
        ReauthorizeResponse,
        FinalizeResponse,
        ErrorResponse
    }

    private fun parseInvalidFields(params: Map<String, String?>): List<String>? {
        // This param is expected to hold a JSON array of strings, for example ["email","phone"],
        // which becomes listOf("email", "phone"). A missing param gives null, not an empty list.
        val rawInvalidFields = params["invalidFields"]
        if (rawInvalidFields == null) {
            Logger.error(
                this,
                "InvalidFields missing in payload"
            )
            return null
        }

        return try {
            val invalidFields = Gson().fromJson(
                rawInvalidFields,
                Array<String>::class.java
            )
            // Gson returns null for a JSON null, and that null is passed on.
            invalidFields?.toList()
        } catch (e: JsonSyntaxException) {
            Logger.error(
                this,
                "Failed to convert invalidFields in payload to array of strings"
            )
            null
        } catch (e: Throwable) {
            Logger.error(
                this,
                e.message ?: "Unknown error"
            )
            null
        }
    }

    private fun handlePublicError(
        message: WebViewMessage,
        paymentView: KlarnaPaymentView
    ) {
        val isPublic = message.params["isPublic"]?.toBoolean()
        // Only "true" in any letter case makes the error public; a missing or other value is just
        // logged and no callback is notified.
        if(isPublic == true) {
            val error = message.params["error"] ?: "unknown"
            val errorMessage = message.params["message"] ?: ""
            // Missing fields get defaults so the error can still be built: the code becomes
            // "unknown" and isFatal becomes false, while action stays null when absent.
            val isFatal = message.params["isFatal"]?.toBoolean() ?: false
            val action = message.params["action"]
            val invalidFields = parseInvalidFields(message.params)

            Logger.error(
                this,
                "Received public error from wrapper, message: $message"
            )
            val throwable = KlarnaPaymentError(
                errorCode = error,
                errorMessage = errorMessage,
                errorIsFatal = isFatal,
                action = action,
                invalidFields = invalidFields
            )

            callbacks.forEach { it.get()?.onErrorOccurred(paymentView, throwable) }
        } else {
            Logger.error(
                this,
                "Received non-public error from wrapper, message: $message"
            )
        }
    }

    private fun handlePaymentResponse(message: WebViewMessage) {
        val paymentViewWrapper = paymentView?.get()
        if (paymentViewWrapper == null) {
            Logger.error(this, "Payment view is missing")
            return
        }

        val rawResponseType = message.params["actionType"]

        if (rawResponseType == null) {
            Logger.error(this,
                "Missing action param"
            )
            return
        }

        val responseType = try {
            // capitalize upper-cases only the first letter, so "loadResponse" maps to
            // LoadResponse; an unknown name throws, and the message is dropped after logging.
            ResponseType.valueOf(rawResponseType.capitalize())
        } catch (e: IllegalArgumentException) {
            Logger.error(
                this,
                "Failed to parse action type: ${e.message}"
            )
            return
        }

        // This runs for every recognized response type, including errors, before any callback is
        // notified.
        handleShowForm(message)

        when(responseType) {
            ResponseType.InitializeResponse ->
                callbacks.forEach {
                    it.get()?.onInitialized(paymentViewWrapper.paymentView)
                }

            ResponseType.LoadResponse -> {
                // The controller is marked ready before callbacks run, so a callback that reads
                // isReady already sees true.
                controller.isReady = true
                callbacks.forEach {
                    it.get()?.onLoaded(paymentViewWrapper.paymentView)
                }
            }

            ResponseType.LoadPaymentReviewResponse -> {
                val hasChanges = message.params.isPaymentReview()

                controller.isReady = true
                callbacks.forEach {
                    it.get()?.onLoadPaymentReview(paymentViewWrapper.paymentView, hasChanges)
                }
            }

            ResponseType.AuthorizeResponse -> {
                callbacks.forEach {
                    // approved falls back to false when it is absent or not "true", while
                    // finalizeRequired stays null when absent, so a missing value can be told
                    // apart from false.
                    it.get()?.onAuthorized(
                        paymentView = paymentViewWrapper.paymentView,
                        approved = message.params["approved"]?.toBoolean() ?: false,
                        authToken = message.params["authToken"],
                        finalizeRequired = message.params["finalizeRequired"]?.toBoolean())
                }
            }

            ResponseType.ReauthorizeResponse ->
                callbacks.forEach {
                    it.get()?.onReauthorized(
                        paymentView = paymentViewWrapper.paymentView,
                        approved = message.params["approved"]?.toBoolean() ?: false,
                        authToken = message.params["authToken"])
                }

            ResponseType.FinalizeResponse ->
                callbacks.forEach {
                    it.get()?.onFinalized(
                        paymentView = paymentViewWrapper.paymentView,
                        approved = message.params["approved"]?.toBoolean() ?: false,
                        authToken = message.params["authToken"])
                }

            ResponseType.ErrorResponse -> {
                handlePublicError(
                    message,
                    paymentViewWrapper.paymentView
                )
            }
        }
    }

    private fun handleShowForm(message: WebViewMessage) {
        try {
            val showForm = message.params["showForm"]?.toBoolean()
            // String.toBoolean returns true only for "true" in any case, so any other present
            // value, such as "no", marks the controller unavailable. A missing param changes
            // nothing, and nothing here sets availability back to true.
            if (showForm == false) {
                controller.isAvailable = false
            }
        } catch (e: Throwable) {
            Logger.error(this, "Couldn't read the \"showForm\" parameter from message: $message, exception: ${e.message}")
        }
    }

    override fun canHandle(message: WebViewMessage): Boolean = when(message.action) {
        "actionToNative", "actionToComponent" -> true
        else -> false
    }

    override fun handle(message: WebViewMessage, nativeFunctionsController: PaymentController) {
        // Handle only messages sent from wrapper
        if (message.sender != "KlarnaPaymentsWrapper") return

        // The action itself is not checked here, so any message from the wrapper is parsed by its
        // "actionType" param.
        handlePaymentResponse(message)
    }

    fun addCallback(callback: KlarnaPaymentCallback) {
        callbacks.add(CallbackReference(callback))
    }

    /**
     * This holds a callback weakly, so registering a listener does not keep it alive.
     */
    private inner class CallbackReference(callback: KlarnaPaymentCallback) : WeakReference<KlarnaPaymentCallback>(callback) {

        override fun equals(other: Any?): Boolean = other is WeakReference<*> && get().hashCode() == other.get().hashCode()

        override fun hashCode(): Int = CallbackReference::class.java.hashCode()
    }
}
