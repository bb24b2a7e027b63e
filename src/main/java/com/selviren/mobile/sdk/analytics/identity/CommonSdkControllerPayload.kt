/*
 * Wraps an SdkController's instance id and integration as a commonSdkController identifier; params
 * exposes the integration through its identifier, so a null integration gives a null integration
 * entry.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.integration.Integration
import com.selviren.mobile.sdk.integration.SdkController

internal data class CommonSdkControllerPayload(
    private val instanceId: String?,
    private val integration: Integration?
) : Identifier {

    override val type = "commonSdkController"
    override val params
        get() = mapOf(
            "instanceId" to instanceId,
            "integration" to integration?.identifier
        )

    companion object {

        fun fromController(controller: SdkController): CommonSdkControllerPayload =
            CommonSdkControllerPayload(
                instanceId = controller.instanceId,
                integration = controller.integration
            )
    }
}
