/*
 * Carries the document's version and schema strings as Gson reads them.
 */
package com.selviren.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("version") val version: String,
    @SerializedName("schema") val schema: String
)
