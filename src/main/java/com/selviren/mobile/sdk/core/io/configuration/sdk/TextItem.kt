package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

data class TextItem(
    @SerializedName("name") val name: String,
    @SerializedName("localizations") val localizations: List<Localization>
) {
    data class Localization(
        @SerializedName("locale") val locale: String,
        @SerializedName("value") val value: String?
    )
}
