/*
 * Gathers build identifiers from DeviceInfo, display metrics from the system Resources and an
 * emulator guess from Build, and packs them into a deviceData identifier. collect does all the
 * reads at once and hands the values to the private constructor, so each payload is a snapshot
 * taken at the moment of the call. params turns every number and flag into its string form and
 * keeps missing values as null.
 */
package com.selviren.mobile.sdk.analytics.identity

import android.content.res.Resources
import android.os.Build
import com.selviren.mobile.sdk.api.ApplicationHolder
import com.selviren.mobile.sdk.sdkinfo.DeviceInfo

/**
 * This object is used to collect and prepare deviceData tracking event data.
 *
 */
internal data class ExtendedDeviceInfoPayload private constructor(
    private val board: String?,
    private val brand: String?,
    private val device: String?,
    private val model: String?,
    private val hardware: String?,
    private val manufacturer: String?,
    private val version: String?,
    private val density: Float?,
    private val densityDpi: Int?,
    private val scaledDensity: Float?,
    private val xdpi: Float?,
    private val ydpi: Float?,
    private val heightPixels: Int?,
    private val widthPixels: Int?,
    private val runningOnEmulator: Boolean?,
    private val runningOnRooted: Boolean?
) : Identifier {

    override val type = "deviceData"
    /**
     * Numeric metrics become strings through toString; for example, a density of 2.75f gives
     * "2.75" and a densityDpi of 440 gives "440".
     */
    override val params
        get() = mapOf(
            "board" to board,
            "brand" to brand,
            "device" to device,
            "model" to model,
            "hardware" to hardware,
            "manufacturer" to manufacturer,
            "version" to version,
            "density" to density?.toString(),
            "densityDpi" to densityDpi?.toString(),
            "scaledDensity" to scaledDensity?.toString(),
            "xdpi" to xdpi?.toString(),
            "ydpi" to ydpi?.toString(),
            "heightPixels" to heightPixels?.toString(),
            "widthPixels" to widthPixels?.toString(),
            "runningOnEmulator" to runningOnEmulator?.toString(),
            "runningOnRooted" to runningOnRooted?.toString()
        )

    companion object {

        /**
         * Tries to collect all the relevant device data and prepare it for submission in a tracking event.
         *
         */
        fun collect(): ExtendedDeviceInfoPayload {
            ApplicationHolder.application
            // Get all required data
            val metrics = Resources.getSystem().displayMetrics

            // Each DeviceInfo value equal to "unknown" is replaced by null, so that placeholder
            // never reaches params as if it were a real name; any other value passes through
            // unchanged.
            val board = if (DeviceInfo.board == "unknown") null else DeviceInfo.board
            val brand = if (DeviceInfo.brand == "unknown") null else DeviceInfo.brand
            val device = if (DeviceInfo.device == "unknown") null else DeviceInfo.device
            val model = if (DeviceInfo.model == "unknown") null else DeviceInfo.model
            val hardware = if (DeviceInfo.hardware == "unknown") null else DeviceInfo.hardware
            val manufacturer = if (DeviceInfo.manufacturer == "unknown") null else DeviceInfo.manufacturer
            val version = if (DeviceInfo.sdkVersion == "unknown") null else DeviceInfo.sdkVersion

            // Metrics come from Resources.getSystem(), which describes the whole display rather
            // than any app-specific configuration, and the safe calls leave all seven fields null
            // if the metrics object is null.
            val xdpi = metrics?.xdpi
            val ydpi = metrics?.ydpi
            val density = metrics?.density
            val densityDpi = metrics?.densityDpi
            val widthPixels = metrics?.widthPixels
            val heightPixels = metrics?.heightPixels
            val scaledDensity = metrics?.scaledDensity

            // isRunningOnEmulator is true when any one of its Build tests matches; because &&
            // binds tighter than ||, the brand and device checks count only together, so a generic
            // brand with a non-generic device does not match on that clause.
            val runningOnEmulator = isRunningOnEmulator()
            // Held as null and passed on as such, so the runningOnRooted entry in params is null.
            val runningOnRooted: Boolean? = null

            return ExtendedDeviceInfoPayload(
                board = board,
                brand = brand,
                device = device,
                model = model,
                hardware = hardware,
                manufacturer = manufacturer,
                version = version,
                density = density,
                densityDpi = densityDpi,
                scaledDensity = scaledDensity,
                xdpi = xdpi,
                ydpi = ydpi,
                heightPixels = heightPixels,
                widthPixels = widthPixels,
                runningOnEmulator = runningOnEmulator,
                runningOnRooted = runningOnRooted
            )
        }

        /**
         * Returns true if the system seems to be an emulator.
         */
        private fun isRunningOnEmulator(): Boolean =
            (
                Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
                    "google_sdk" == Build.PRODUCT
                )
    }
}
