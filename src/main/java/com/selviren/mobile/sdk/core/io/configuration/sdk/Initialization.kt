package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPointUrl

data class Initialization(
    @SerializedName("init-script-url") val initScriptUrl: EndPointUrl?
)
