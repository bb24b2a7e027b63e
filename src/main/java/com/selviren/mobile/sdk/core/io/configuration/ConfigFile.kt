/*
 * Root of the Gson-mapped configuration document, pairing the "meta" and "configuration" sections.
 */
package com.selviren.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName

data class ConfigFile(
    @SerializedName("meta") val meta: Meta,
    @SerializedName("configuration") val configuration: Configuration
)
