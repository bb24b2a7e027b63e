/*
 * Reports the SDK's package, version, build number, integration and feature set as an "sdk"
 * identifier. The integration identifier and its sandbox flag both come from
 * DeviceInfo.sdkInstance, and the feature list comes from PaymentController.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.integration.Integration
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.sdkinfo.DeviceInfo
import com.selviren.mobile.sdk.sdkinfo.toJsonArray

data class SdkInfoPayload(
    private val packageName: String?,
    private val version: String?,
    private val buildNumber: String?,
    private val integration: String?,
    private val deprecated: Boolean?,
    private val featureSet: List<String>?
) : Identifier {
    override val type: String
        get() = "sdk"

    override val params: Map<String, String?>
        get() {
        return mutableMapOf(
            "packageName" to packageName,
            "version" to version,
            "buildNumber" to buildNumber,
            "integration" to integration,
            "deprecated" to "$deprecated",
            "featureset" to featureSet?.toJsonArray()?.toString()
        )
    }

    companion object {

        fun create(): SdkInfoPayload {
            val packageName: String = DeviceInfo.sdkPackageName
            val version: String = DeviceInfo.sdkVersion
            // buildNumber takes its value from DeviceInfo.apiLevel.
            val buildNumber: String = DeviceInfo.apiLevel
            val integration: Integration? = DeviceInfo.sdkInstance
            return SdkInfoPayload(packageName = packageName,
                version = version,
                buildNumber = buildNumber,
                integration = integration?.identifier,
                deprecated = integration?.sandbox,
                featureSet = PaymentController.supportedFeatures
            )
        }
    }
}
