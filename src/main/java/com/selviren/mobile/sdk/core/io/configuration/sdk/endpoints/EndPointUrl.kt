/*
 * Gson-mapped scheme, host and path from which toUrl builds a URL; only path is mutable.
 */
package com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints

import com.google.gson.annotations.SerializedName

data class EndPointUrl(
    @SerializedName("scheme") val scheme: String,
    @SerializedName("host") val host: String,
    @SerializedName("path") var path: String
)
