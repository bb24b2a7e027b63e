package com.selviren.mobile.sdk.apifeature

import com.google.gson.annotations.SerializedName

/**
 * A class to represent API feature state.
 */
internal data class ApiFeature(
    @SerializedName("name") val name: String,
    @SerializedName("version") val version: Int,
    @SerializedName("enabled") var enabled: Boolean
)
