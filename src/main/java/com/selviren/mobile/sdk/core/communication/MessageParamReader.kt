package com.selviren.mobile.sdk.core.communication

import org.json.JSONArray

/**
 * Reads the params of internal browser and height messages.
 */
object MessageParamReader {

    fun readNumber(params: Map<String, String?>): Double? = params["height"]?.toDoubleOrNull()

    fun getUrl(params: Map<String, String?>): String? = params["url"]

    fun getRedirectUrl(params: Map<String, String?>): String? = params["redirectUrl"]

    fun getSuccessUrl(params: Map<String, String?>): String? = params["successUrl"]

    fun getFailureUrl(params: Map<String, String?>): String? = params["failureUrl"]

    fun getHideOnSuccess(params: Map<String, String?>): String? = params["hideOnSuccess"]

    fun getHideOnFailure(params: Map<String, String?>): String? = params["hideOnFailure"]

    /** The JSON array of URLs as sent, e.g. ["https://a/done"]. */
    fun getHideOnUrls(params: Map<String, String?>): String? = params["hideOnUrls"]

    /** Null when the param is absent or not a JSON array. */
    fun getHideOnUrlsList(params: Map<String, String?>): List<String>? = try {
        getHideOnUrls(params)?.let { raw -> JSONArray(raw).let { array -> List(array.length()) { array.getString(it) } } }
    } catch (e: Throwable) {
        null
    }
}
