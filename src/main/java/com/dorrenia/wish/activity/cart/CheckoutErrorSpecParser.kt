/*
 * Extracts a CheckoutErrorSpec from an API response's data through ApiResponseParser. It returns
 * null when there is no response, no data or a parse failure. Any throwable is reported to the
 * crash reporter instead of being propagated.
 */
package com.dorrenia.wish.activity.cart

import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

object CheckoutErrorSpecParser {
    @JvmStatic
    fun parseCheckoutErrorSpec(apiResponse: ApiResponse?): CheckoutErrorSpec? {
        // The early returns inside try exit the function directly, and the catch covers only
        // throws from the parse itself.
        return try {
            if (apiResponse == null) {
                return null
            }
            val json = apiResponse.data ?: return null
            return ApiResponseParser.parseCheckoutErrorSpec(json)
        } catch (t: Throwable) {
            CrashReporter.reportException(t)
            null
        }
    }
}
