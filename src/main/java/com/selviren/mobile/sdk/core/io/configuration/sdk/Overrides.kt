package com.selviren.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName

/**
 * Configuration overrides, each applied only to the app, OS and versions it names.
 */
class Overrides : ArrayList<Overrides.ConfigOverride>() {

    data class ConfigOverride(
        @SerializedName("package-name") val packageName: String?,
        @SerializedName("os") val os: String?,
        @SerializedName("versions") val versions: Versions?,
        @SerializedName("override") val override: OverrideProperty
    )

    data class Versions(
        @SerializedName("os") val os: VersionRange?,
        @SerializedName("app") val app: VersionRange?,
        @SerializedName("sdk") val sdk: VersionRange?
    )
}
