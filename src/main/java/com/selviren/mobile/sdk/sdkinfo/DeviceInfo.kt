/*
 * Gathers host-app and device facts as read-only companion properties that are recomputed on each
 * read. App facts come from ApplicationHolder.application and are null or false until it is set.
 * Device facts come straight from android.os.Build, and the SDK identity values are fixed
 * literals. Test mode depends on sdkInstance, which callers must assign beforehand.
 */
package com.selviren.mobile.sdk.sdkinfo

import android.content.pm.ApplicationInfo
import android.os.Build
import com.selviren.mobile.sdk.api.ApplicationHolder
import com.selviren.mobile.sdk.integration.Integration

internal class DeviceInfo {

    companion object {

        /**
         * Assigned from outside; while null, isTestMode() returns false.
         */
        internal var sdkInstance: Integration? = null

        /**
         * From API 28 (P) the 64-bit longVersionCode is read; earlier levels fall back to the int
         * versionCode. Both are returned as decimal strings.
         */
        internal val versionCodeFromApp: String?
            get() = ApplicationHolder.application?.applicationContext?.let { applicationContext ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    applicationContext.packageManager?.getPackageInfo(applicationContext.packageName, 0)?.longVersionCode?.toString()
                } else {
                    applicationContext.packageManager?.getPackageInfo(applicationContext.packageName, 0)?.versionCode?.toString()
                }
            }

        /**
         * Null when the app declares no versionName.
         */
        internal val versionNameFromApp: String?
            get() = ApplicationHolder.application?.applicationContext?.let { applicationContext ->
                applicationContext.packageManager?.getPackageInfo(
                        applicationContext.packageName,
                        0
                )?.versionName?.toString()
            }

        internal val packageName: String?
            get() = ApplicationHolder.application?.applicationContext?.packageName?.toString()

        /**
         * Uses nonLocalizedLabel when labelRes is 0, otherwise the label resource string; if that
         * gives null, it falls back to PackageManager.getApplicationLabel. Example: labelRes 0
         * with no nonLocalizedLabel returns the PackageManager label.
         */
        internal val appName: String?
            get() = ApplicationHolder.application?.applicationContext?.let { applicationContext ->
                applicationContext.applicationInfo.let { applicationInfo ->
                    (if (applicationInfo.labelRes == 0) {
                        applicationInfo.nonLocalizedLabel?.toString()
                    } else {
                        applicationContext.getString(applicationInfo.labelRes)
                    }) ?: applicationContext.packageManager.getApplicationLabel(applicationInfo)?.toString()
                }
            }

        /** Whether the host app is a debuggable build. */
        internal val isDebugBuild: Boolean
            get() = ApplicationHolder.application?.applicationInfo?.let { it.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false

        /** Test mode runs against the sandbox, as the SDK's integration says. */
        internal fun isTestMode(): Boolean = sdkInstance?.sandbox ?: false

        /**
         * Substring match, so any package name that contains this text counts, including longer
         * suffixed names.
         */
        internal val isPlayground: Boolean
            get() = ApplicationHolder.application?.applicationContext?.let { context ->
                context.packageName.contains("com.selviren.playground")
            } ?: false

        internal val device: String
            get() = Build.DEVICE

        internal val board: String
            get() = Build.BOARD

        internal val brand: String
            get() = Build.BRAND

        internal val hardware: String
            get() = Build.HARDWARE

        internal val manufacturer: String
            get() = Build.MANUFACTURER

        internal val model: String?
            get() = Build.MODEL

        /**
         * Device API level as a decimal string, such as "33".
         */
        internal val sdkInt: String
            get() = Build.VERSION.SDK_INT.toString()

        internal val sdkVersion: String
            get() = Build.VERSION.RELEASE

        /**
         * Fixed literal, independent of the device's sdkInt.
         */
        internal val apiLevel: String
            get() = 18.toString()

        internal val sdkPackageName: String
            get() = "com.selviren.mobile"

        internal val sdkVersionName: String
            get() = "2.0.20"
    }
}
