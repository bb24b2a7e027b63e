package com.selviren.mobile.sdk.core.io.configuration.sdk.debugging

import com.google.gson.annotations.SerializedName

/**
 * Console debugging settings of the SDK configuration.
 */
internal data class Console(
    @SerializedName("level") val level: String,
    @SerializedName("privacy") val privacy: String,
    @SerializedName("log-endpoint-url") val logEndpointUrl: String
)
