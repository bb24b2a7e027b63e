/*
 * Gson-mapped test and production endpoint URLs plus a Level, each nullable in case the JSON omits
 * it.
 */
package com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints

import com.google.gson.annotations.SerializedName

data class EndPoints(
    @SerializedName("test-endpoint-url") val testEndpointUrl: EndPointUrl?,
    @SerializedName("prod-endpoint-url") val prodEndPointUrl: EndPointUrl?,
    @SerializedName("level") val level: Level?
)
