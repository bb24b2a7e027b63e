/*
 * Encodes the string's bytes as URL-safe Base64; on failure it logs the error and returns an empty
 * string.
 */
package com.selviren.mobile.sdk.events

import android.util.Base64
import com.selviren.mobile.sdk.a.logging.Logger

@Suppress("MagicNumber")
fun String.encode(): String {
    return try {
        Base64.encodeToString(this.toByteArray(), Base64.URL_SAFE)
    } catch (ex: Throwable) {
        Logger.error(this, "Failed to encode string \"${this}\" with exception: ${ex.message}")
        ""
    }
}
