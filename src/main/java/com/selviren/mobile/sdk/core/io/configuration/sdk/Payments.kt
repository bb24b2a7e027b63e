package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPointUrl

data class Payments(
    /** Where the wrapper page of the payments app is downloaded from. */
    @SerializedName("wrapper-url") val wrapperUrl: EndPointUrl?
)
