package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPoints

data class OverrideProperty(
    @SerializedName("analytics") val analytics: EndPoints?
)
