@file:JvmName("EndPointUrlKt")

package com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints

import com.selviren.mobile.sdk.a.logging.Logger
import java.net.URL

/**
 * Creates url from EndPointUrl object, or null if the path is empty.
 */
internal fun EndPointUrl.toUrl(): URL? {
    return try {
        if (this.path.isNotEmpty()) {
            // Add a / in front of the path if path starts without it
            val slash = if (this.path[0] == '/') "" else "/"
            // A path "v1/init" becomes "/v1/init"; one already starting with "/" is kept as is.
            URL(scheme, host, "$slash$path")
        } else {
            // An empty path yields no URL even when scheme and host are set.
            null
        }
    } catch (anyException: Throwable) {
        Logger.error(
            this,
            "Failed to create url from endpoint object, exception: ${anyException.message}"
        )
        null
    }
}

/**
 * When toUrl returns null this yields the text "null", not a null string.
 */
internal fun EndPointUrl.toUrlString() = this.toUrl().toString()
