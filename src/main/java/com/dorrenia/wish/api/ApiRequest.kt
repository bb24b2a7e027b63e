/*
 * Passes BaseRequest an https URL made of host, /api/ and path, or null when path is null or
 * blank.
 */
package com.dorrenia.wish.api

import com.dorrenia.wish.http.ServerConfig

open class ApiRequest @JvmOverloads constructor(
        private val path: String? = null,
        host: String = ServerConfig.getInstance().serverHost
) : BaseRequest(
        if (!path.isNullOrBlank()) {
            "https://$host/api/$path"
        } else null
) {
    val apiPath = "/api/$path"

    var cacheTime: Long = 0L
}
