/*
 * Holds the single SDK section of the configuration, mapped by Gson.
 */
package com.selviren.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("klarna-sdk") val klarnaSdk: KlarnaSDK
)
