package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

data class Features(
    @SerializedName("card-scanning") val cardScanning: Feature?
) {
    data class Feature(@SerializedName("enabled") val enabled: Boolean)
}
