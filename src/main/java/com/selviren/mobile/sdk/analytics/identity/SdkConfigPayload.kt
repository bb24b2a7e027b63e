/*
 * Reports the version of the loaded SDK configuration as an "sdkConfig" identifier.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.config.ConfigManager

data class SdkConfigPayload(
    private val version: String?
) : Identifier {
    override val type: String
        get() = "sdkConfig"

    override val params: Map<String, String?>
        get() {
        return mutableMapOf(
            "version" to version
        )
    }

    companion object {
        fun create(): SdkConfigPayload {
            // A null at any step of this chain gives a null version.
            return SdkConfigPayload(
                version = ConfigManager.getInstance()?.getConfigFile()?.meta?.version
            )
        }
    }
}
