/*
 * Records the host app's name, package, version name and version code as a "merchant" identifier.
 * Because it is a data class, equality compares these four values.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.sdkinfo.DeviceInfo

data class MerchantInfoPayload private constructor(
    private val appName: String?,
    private val packageName: String?,
    private val version: String?,
    private val buildNumber: String?
) : Identifier {
    override val type: String
        get() = "merchant"

    override val params: Map<String, String?>
        get() {
        return mutableMapOf(
            "name" to appName,
            "buildNumber" to buildNumber,
            "packageName" to packageName,
            "version" to version
        )
    }

    companion object {
        /**
         * Copies the DeviceInfo values at call time, so later changes to DeviceInfo do not show up
         * in an instance that already exists.
         */
        fun create(): MerchantInfoPayload {
            val appDetails = DeviceInfo

            return MerchantInfoPayload(
                appName = appDetails.appName,
                packageName = appDetails.packageName,
                version = appDetails.versionNameFromApp,
                buildNumber = appDetails.versionCodeFromApp
            )
        }
    }
}
