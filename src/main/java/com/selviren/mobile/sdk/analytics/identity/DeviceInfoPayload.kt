/*
 * Builds a device identifier from the fixed system name "android" plus the model and SDK version
 * read from DeviceInfo each time create is called; the private constructor leaves create as the
 * only way to build one.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.sdkinfo.DeviceInfo

internal data class DeviceInfoPayload private constructor(
    private val system: String?,
    private val model: String?,
    private val osVersion: String?
) : Identifier {

    override val type = "device"
    override val params
        get() = mapOf(
            "system" to system,
            "model" to model,
            "osVersion" to osVersion
        )

    companion object {

        fun create(): DeviceInfoPayload =
            DeviceInfoPayload(
                system = "android",
                model = DeviceInfo.model,
                osVersion = DeviceInfo.sdkVersion
            )
    }
}
