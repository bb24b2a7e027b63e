package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

/**
 * Holds a version range made of exact versions, a lower bound and an upper bound.
 */
data class VersionRange(
    @SerializedName("eq") val equal: ArrayList<String>?,
    @SerializedName("gte") val greaterThanOrEqual: String?,
    @SerializedName("lte") val lessThanOrEqual: String?
)
