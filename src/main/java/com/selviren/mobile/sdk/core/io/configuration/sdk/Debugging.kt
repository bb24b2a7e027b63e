package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.sdk.debugging.Android

data class Debugging(
    @SerializedName("android") val android: Android?
)
