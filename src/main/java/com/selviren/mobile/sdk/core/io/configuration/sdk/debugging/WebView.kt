package com.selviren.mobile.sdk.core.io.configuration.sdk.debugging

import com.google.gson.annotations.SerializedName

/**
 * WebView debugging settings of the SDK configuration.
 */
internal data class WebView(
    @SerializedName("onload-debug-script-url") val onLoadDebugScriptUrl: String
)
