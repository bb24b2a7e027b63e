package com.dorrenia.wish.http

import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.http.formbody.newBuilder
import com.dorrenia.wish.security.GoogleRecaptchaManager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class GoogleRecaptchaInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest = chain.request()
        if (AppConfig2.getInstance().isRecaptchaEnabled()) {
            val apiRequestName = chain.request().url().toString()
            val requestType = classifyUrl(apiRequestName)

            // If the request is a type we care about, then we add the recaptcha token
            // to the request.
            if (requestType != ACTION_UNKNOWN) {
                newRequest = addRecaptchaToken(newRequest, requestType)
            }
        }

        return chain.proceed(newRequest)
    }

    /**
     * Checks run in order and the first match wins, so a URL containing both email-login and a
     * checkout path is classed as login.
     */
    private fun classifyUrl(url: String): Int {
        var actionType = ACTION_UNKNOWN

        // Login
        if (url.contains("email-login")) {
            actionType = ACTION_LOGIN
        }

        // Signup
        else if (url.contains("email-signup")) {
            actionType = ACTION_SIGNUP
        }

        // Checkout
        else if (containsAnyEndpoint(url, checkoutEndpoints)) {
            actionType = ACTION_CHECKOUT
        }

        // Payment
        else if (paymentEndpoints.any { it.containsMatchIn(url) }) {
            actionType = ACTION_PAYMENT
        }

        return actionType
    }

    private fun addRecaptchaToken(request: Request, type: Int): Request {
        var newRequest = request

        // First, get a recaptcha token from GoogleRecaptchaManager. If we can't get one,
        // the request we started with is kept unchanged.
        runBlocking {
            val recaptchaToken = when (type) {
                ACTION_LOGIN -> GoogleRecaptchaManager.getLoginToken().single()
                ACTION_SIGNUP -> GoogleRecaptchaManager.getSignupToken().single()
                ACTION_CHECKOUT -> GoogleRecaptchaManager.getCheckoutToken().single()
                ACTION_PAYMENT -> GoogleRecaptchaManager.getPaymentToken().single()
                else -> null
            }

            // Then add the token either to the form body or, if there is no form body,
            // as a url param.
            recaptchaToken?.let { token ->
                val originalRequestBody = newRequest.body()
                // Only a FormBody gets the token added to it; any other body, or none, yields null
                // here and the token goes into the URL instead.
                val newRequestBody = (originalRequestBody as? FormBody)?.newBuilder()
                    ?.add(RECAPTCHA_TOKEN_PARAM, token)
                    ?.build()

                // Without a form body the token goes into the request url. Otherwise,
                // the updated request body is posted.
                newRequest = newRequestBody?.let {
                    newRequest.newBuilder()
                        .post(newRequestBody)
                        .build()
                } ?: newRequest.newBuilder()
                    .url(
                        request.url()
                            .newBuilder()
                            .addQueryParameter(RECAPTCHA_TOKEN_PARAM, token)
                            .build()
                    )
                    .build()
            }
        }

        return newRequest
    }

    private fun containsAnyEndpoint(url: String, endpoints: List<String>): Boolean {
        return endpoints.firstOrNull { url.contains(it) } != null
    }

    companion object {
        /**
         * These codes are only compared within this class; ACTION_UNKNOWN leaves the request
         * untouched.
         */
        private const val ACTION_UNKNOWN = 0
        private const val ACTION_LOGIN = 1
        private const val ACTION_SIGNUP = 2
        private const val ACTION_CHECKOUT = 3
        private const val ACTION_PAYMENT = 4

        private const val RECAPTCHA_TOKEN_PARAM = "recaptcha_token"

        private val checkoutEndpoints = listOf(
            "promo-code/promotion-spec",
            "promo-code/apply",
            "cart/get",
            "cart/update",
            "shipping-address/add-or-update",
        )

        private val paymentEndpoints = listOf(
            Regex(".*payment/.*/complete"),
            Regex(".*payment/.*/initiate"),
        )
    }
}
