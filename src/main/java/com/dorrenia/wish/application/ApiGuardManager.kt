/*
 * Controls when the APIGuard library takes part in network calls. A data-center update event reads
 * the enable flag from AppConfig2. The first time that flag is on, library initialization is
 * scheduled on a single background thread, and the library reports back through the initialization
 * callbacks. Once both flags hold, request headers come from APIGuard for matching URLs, and
 * response headers are fed back to it. Nothing starts until registerDataCenterListener is called.
 */
package com.dorrenia.wish.application

import android.os.Bundle
import com.talradex.APIGuard
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.config.AppConfig2
import java.security.cert.Certificate
import java.util.concurrent.Executors
import okhttp3.Response

object ApiGuardManager : APIGuard.InitializationCallback, AppServices.EventListener {
    private var apiGuardInitialized = false
    private var apiGuardEnabled = false
    /**
     * This is set before scheduling and never cleared, so initialization is queued at most once,
     * even if it later fails.
     */
    private var initScheduled = false
    private val EXEMPT_ENDPOINTS = listOf(
        "email-signup", "email-login", "product/get", "adyen/get-payment-methods", "braintree/client-token",
        "log-client-recaptcha-event", "payment/adyen/add-challenge-info", "payment/adyen/add-device-info",
        "payment/adyen/submit-payment-details", "payment/klarna-pay-in-four/create-order",
        "payment/paypal/preverify", "payment/stripe/confirm-payment-intent", "shipping-address/add-or-update",
        "wish-cash/apply", "dynamic-email-sign-on"
    )
    private val EXEMPT_PATTERNS = listOf(
        Regex(".*payment/.*/complete"), Regex(".*payment/.*/initiate"), Regex(".*payment/.*/initiate-payment"),
        Regex(".*/update"), Regex(".*cart/.*"), Regex(".*cart-abandonment/.*"), Regex(".*billing-info/.*/add-or-update"),
        Regex(".*promo-code/.*")
    )
    private val executor = Executors.newSingleThreadExecutor()
    private fun scheduleInitialization() {
        executor.execute(ApiGuardInitTask)
    }
    private fun isExempt(url: String): Boolean {
        if (EXEMPT_ENDPOINTS.any { url.contains(it) })
            return true
        if (EXEMPT_PATTERNS.any { it.containsMatchIn(url) })
            return true
        return false
    }
    val isReady: Boolean
        get() = apiGuardInitialized && apiGuardEnabled

    /**
     * Headers are fetched only while ready and only for URLs matched above. Every other case
     * returns an empty map.
     */
    fun getRequestHeaders(url: String): Map<String, String> =
        if (isReady && isExempt(url))
            APIGuard.getSharedInstance().getRequestHeaders(url, null)
        else emptyMap()

    fun registerDataCenterListener() {
        AppServices.getInstance().registerListener(AppServices.EventType.DATA_CENTER_UPDATED, AppConfig2.getInstance().javaClass.toString(), this)
    }

    fun applyResponseHeaders(response: Response) {
        if (!isReady) return

        val headers = mutableMapOf<String, String>()
        // okhttp's headers()[name] gives the last value for a name, so a repeated header reaches
        // APIGuard with only its last value.
        response.headers().names().forEach { name ->
            response.headers()[name]?.let { headers[name] = it }
        }
        APIGuard.getSharedInstance().parseResponseHeaders(headers)
    }

    // implementation of AppServices.EventListener
    override fun onEvent(
        eventType: AppServices.EventType,
        requestName: String?,
        countryCode: Bundle?,
        request: ApiRequest?,
        responseListener: BaseApiService.ResponseListener?,
        apiResponse: ApiResponse?
    ) {
        // The flag is re-read on every event, so turning it off later makes isReady false even
        // after a successful initialization.
        apiGuardEnabled = AppConfig2.getInstance().isApiGuardEnabled()
        if (apiGuardEnabled && !initScheduled && !apiGuardInitialized) {
            initScheduled = true
            scheduleInitialization()
        }
    }

    // implementation of APIGuard.InitializationCallback
    override fun log(message: String?) { }
    override fun onInitializationSuccess() {
        apiGuardInitialized = true
    }
    override fun onInitializationFailure(message: String?) {
        apiGuardInitialized = false
        CrashReporter.reportException(Exception("ApiGuard init failure. " + message))
    }
    override fun checkCertificates(certs: List<Certificate?>?, pin: String?) { }
}
