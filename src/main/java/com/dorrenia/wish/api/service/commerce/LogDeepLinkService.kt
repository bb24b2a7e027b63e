/*
 * Sends the fields of a parsed deep link to a logging endpoint without returning anything to
 * callers. Success changes nothing, and a failure is only reported to CrashReporter as an
 * exception. log accepts raw text and builds the DeepLink itself, while logDeepLink takes one that
 * is already built. Unlike the other services here, it extends RequestTrackingService.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.RequestTrackingService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.util.mapToJsonString

class LogDeepLinkService : RequestTrackingService() {
    /**
     * Logs the deep link given as text; the callbacks are optional and not told anything yet.
     */
    @Suppress("UNUSED_PARAMETER")
    fun log(deepLink: String?, onSuccess: Runnable?, onError: com.dorrenia.wish.api.service.BaseApiService.ValueListener?) {
        // A null link is ignored and no request is made.
        if (deepLink != null) {
            logDeepLink(DeepLink(deepLink))
        }
    }

    fun logDeepLink(deeplink: DeepLink) {
        val request = ApiRequest("mobile/log-deep-link")
        request.addParam("target_type", deeplink.targetType.name)
        // The safe call yields null when the link has no url, rather than the text null.
        request.addParam("url", deeplink.url?.toString())
        request.addParam("another_app_url", deeplink.anotherAppUrl)
        request.addParam("merchant", deeplink.merchant)
        request.addParam("brand", deeplink.brand)
        request.addParam("product_id", deeplink.productId)
        request.addParam("variation_id", deeplink.variationId)
        request.addParam("category_id", deeplink.categoryId)
        request.addParam("tag_id", deeplink.tagId)
        request.addParam("query", deeplink.query)
        request.addParam("cids", deeplink.cids)
        request.addParam("price", deeplink.price)
        request.addParam("credit", deeplink.credit)
        request.addParam("title", deeplink.title)
        request.addParam("user_id", deeplink.userId)
        request.addParam("wishlist_id", deeplink.wishlistId)
        request.addParam("pickup_store_id", deeplink.pickupStoreId)
        // Flags go through addBooleanParam, while the other fields, including nullable text, go
        // through addParam.
        request.addBooleanParam("is_klarna_paypal", deeplink.isKlarnaPaypal)
        request.addBooleanParam("should_show_cart_error_message", deeplink.shouldShowCartErrorMessage)
        request.addBooleanParam("is_google_deferred", deeplink.isGoogleDeferred)
        request.addParam("app_action_status", deeplink.appActionStatus)
        // An empty map adds no product_extra_parameters key at all, instead of sending an empty
        // JSON object.
        if (deeplink.productExtraParameters.isNotEmpty()) {
            request.addParam(
                "product_extra_parameters",
                mapToJsonString(deeplink.productExtraParameters)
            )
        }

        executeRequest(request, object : ResponseListener {
            override fun getTag(): String {
                // There is no safe call here, so a link with no url gets the tag text "null",
                // because Kotlin's toString on a null reference returns that.
                return deeplink.url.toString()
            }

            override fun onSuccess(response: ApiResponse) {
                val message = "Successfully logged ${deeplink.url}"
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                val exception = Exception("Failed to log ${deeplink.url}: $errorMessage")
                // The exception only carries the message to CrashReporter. It is never thrown, so
                // callers do not see the failure.
                CrashReporter.reportException(exception)
            }

        })
    }
}
