package com.selviren.mobile.sdk.core.io.configuration.sdk.debugging

import com.google.gson.annotations.SerializedName

/**
 * Android debugging settings of the SDK configuration.
 */
data class Android(
    @SerializedName("make-webviews-debuggable") val makeWebViewsDebuggable: Boolean
)
