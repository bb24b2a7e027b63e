/*
 * Decides which override entries in a loaded configuration file apply to the running app, and
 * hands the first match to each registered feature handler. applyOverrides calls
 * getApplicableOverrides. That keeps an entry only if its package name matches the app name, its
 * OS is android, and the device OS version, app version and SDK version each pass the entry's
 * version rules. Version rules go through checkVersion, which parses versions as plain integers
 * and then either looks them up in an equal list or checks inclusive bounds. Each step catches its
 * own errors, logs them and sends an analytics event, so a failure counts as "not applicable".
 */
package com.selviren.mobile.sdk.core.io.configuration.overrides

import com.selviren.mobile.sdk.core.io.configuration.ConfigFile
import com.selviren.mobile.sdk.core.io.configuration.sdk.OverrideProperty
import com.selviren.mobile.sdk.core.io.configuration.sdk.VersionRange
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.sdkinfo.DeviceInfo
import com.selviren.mobile.sdk.sdkinfo.toDefaultLowerCase as normalize

internal class ConfigOverridesHandler {

    companion object {

        /**
         * Default handlers for applyOverrides; the list holds only the analytics handler.
         */
        private val overrideHandlers: List<OverrideFeatureHandler> = listOf(
            AnalyticsOverrideHandler()
        )

        /**
         * Callers may pass their own handler list; with an empty list the config file is not
         * inspected at all. Errors thrown here or by a handler are logged and reported as an
         * analytics event, not rethrown.
         */
        fun applyOverrides(
            configFile: ConfigFile?,
            handlers: List<OverrideFeatureHandler> = ConfigOverridesHandler.overrideHandlers
        ) {
            try {
                if (handlers.isNotEmpty()) {
                    val applicableOverrides = getApplicableOverrides(configFile)
                    // A null result means the file had no overrides section or evaluation failed;
                    // either way processing ends here.
                    if (applicableOverrides.isNullOrEmpty()) {
                        return
                    }

                    // Only the first applicable override is handed to each handler
                    handlers.forEach { handler ->
                        val override = applicableOverrides[0]
                        handler.handle(configFile, override)
                    }
                }
            } catch (exception: Throwable) {
                val message = "Failed to apply config overrides, exception: ${exception.message}"
                Logger.error(this, message)
                val analyticsEvent = AnalyticsEventFactory.create(
                    origin = this,
                    type = "failedToApplyConfigOverrides",
                    message = message
                )
                AnalyticsEventSender.send(this, analyticsEvent)
            }
        }

        /**
         * Returns the override properties of all matching entries in file order, or null when any
         * link of the configuration chain is null. Because the conditions are joined with &&, the
         * version checks run, and may log, only for entries whose package and OS already match.
         */
        private fun getApplicableOverrides(configFile: ConfigFile?): List<OverrideProperty>? {
            try {
                val applicableConfigOverrides = configFile
                    ?.configuration
                    ?.klarnaSdk
                    ?.overrides
                    ?.filter { configOverride ->
                        isOverrideApp(configOverride.packageName) &&
                                isOverrideOs(configOverride.os) &&
                                isInOsVersionRange(configOverride.versions?.os) &&
                                isInAppVersionRange(configOverride.versions?.app) &&
                                isInSdkVersionRange(configOverride.versions?.sdk)
                    }

                val applicableOverrides = applicableConfigOverrides
                    ?.map { configOverride ->
                        configOverride.override
                    }

                return applicableOverrides
            } catch (exception: Throwable) {
                val message = "Failed to get applicable config overrides, exception: ${exception.message}"
                Logger.error(this, message)
                val analyticsEvent = AnalyticsEventFactory.create(
                    origin = this,
                    type = "failedToApplyConfigOverrides",
                    message = message
                )
                AnalyticsEventSender.send(this, analyticsEvent)
            }

            // Reached only after the catch block, so callers treat a thrown error the same as a
            // file without overrides.
            return null
        }

        /**
         * Normalizes and parses each listed version, drops any that fail to parse, then tests
         * membership; e.g. the list "29", "30" with version 30 gives true.
         */
        private fun isVersionInEqualArray(version: Int, equalVersions: ArrayList<String>?): Boolean {
            if (equalVersions == null) {
                return false
            }

            return equalVersions.mapNotNull { osVersion ->
                getNumericVersion(osVersion.normalize())
            }.contains(version)
        }

        /**
         * A missing OS range makes the entry inapplicable, so an override must state an os range
         * to ever apply. DeviceInfo.sdkVersion must parse as an integer, or the check returns
         * false.
         */
        private fun isInOsVersionRange(versions: VersionRange?): Boolean {
            if (versions == null) {
                return false
            }

            return try {
                val osVersion = DeviceInfo.sdkVersion.normalize()
                checkVersion(osVersion, versions)
            } catch (exception: Throwable) {
                val message = "Failed to check the operating system version to apply config overrides, exception: ${exception.message}"
                Logger.error(this, message)
                val analyticsEvent = AnalyticsEventFactory.create(
                    origin = this,
                    type = "failedToApplyConfigOverrides",
                    message = message
                )
                AnalyticsEventSender.send(this, analyticsEvent)

                false
            }
        }

        /**
         * Same rule as the OS check, using DeviceInfo.sdkVersionName; a dotted name such as 2.1.0
         * fails integer parsing, is logged, and yields false.
         */
        private fun isInSdkVersionRange(versions: VersionRange?): Boolean {
            if (versions == null) {
                return false
            }

            return try {
                val osVersion = DeviceInfo.sdkVersionName.normalize()
                checkVersion(osVersion, versions)
            } catch (exception: Throwable) {
                val message = "Failed to check the sdk version to apply config overrides, exception: ${exception.message}"
                Logger.error(this, message)
                val analyticsEvent = AnalyticsEventFactory.create(
                    origin = this,
                    type = "failedToApplyConfigOverrides",
                    message = message
                )
                AnalyticsEventSender.send(this, analyticsEvent)

                false
            }
        }

        /**
         * A null app version name reaches checkVersion as null and yields false without logging.
         */
        private fun isInAppVersionRange(versions: VersionRange?): Boolean {
            if (versions == null) {
                return false
            }

            return try {
                val osVersion = DeviceInfo.versionNameFromApp?.normalize()

                checkVersion(osVersion, versions)
            } catch (exception: Throwable) {
                val message = "Failed to check the app version to apply config overrides, exception: ${exception.message}"
                Logger.error(this, message)
                val analyticsEvent = AnalyticsEventFactory.create(
                    origin = this,
                    type = "failedToApplyConfigOverrides",
                    message = message
                )
                AnalyticsEventSender.send(this, analyticsEvent)

                false
            }
        }

        /**
         * A non-empty equal list takes precedence and the bounds are then ignored; e.g. equal "30"
         * with lessThanOrEqual "25" still matches version 30.
         */
        private fun checkVersion(version: String?, versionRange: VersionRange?): Boolean {
            val numericVersion = getNumericVersion(version) ?: return false
            val nonNullVersionRange = versionRange ?: return false

            return if (nonNullVersionRange.equal.isNullOrEmpty()) {
                // If there is no array of equal versions to check against, we check the version ranges
                isVersionInRange(
                    version = numericVersion,
                    lessThanOrEqual = nonNullVersionRange.lessThanOrEqual,
                    greaterThanOrEqual = nonNullVersionRange.greaterThanOrEqual
                )
            } else {
                isVersionInEqualArray(
                    version = numericVersion,
                    equalVersions = nonNullVersionRange.equal
                )
            }
        }

        /**
         * Parses with String.toInt, so only whole decimal numbers with an optional sign succeed.
         * Whitespace or dots give null after logging and sending an event.
         */
        private fun getNumericVersion(version: String?): Int? {
            if (version == null) {
                return null
            }

            return try {
                version.toInt()
            } catch (exception: Throwable) {
                val message = "Failed to parse config override version $version to int, exception: ${exception.message}"
                Logger.error(version, message)
                val analyticsEvent = AnalyticsEventFactory.create(
                    origin = version,
                    type = "failedToApplyConfigOverrides",
                    message = message
                )
                AnalyticsEventSender.send(version, analyticsEvent)

                null
            }
        }

        /**
         * Both bounds are inclusive, and a missing or unparsable bound places no limit on that
         * side. For example, version 30 with greaterThanOrEqual "28" and no upper bound is true,
         * while adding lessThanOrEqual "29" makes it false; with no bounds at all the result is
         * true.
         */
        private fun isVersionInRange(version: Int, lessThanOrEqual: String?, greaterThanOrEqual: String?): Boolean {
            val lessThanOrEqualParsed = getNumericVersion(lessThanOrEqual)
            val greaterThanOrEqualParsed = getNumericVersion(greaterThanOrEqual)

            val lessThanOrEqualCheck = !(lessThanOrEqualParsed != null && version > lessThanOrEqualParsed)
            val greaterThanOrEqualParsedCheck = !(greaterThanOrEqualParsed != null && version < greaterThanOrEqualParsed)

            return lessThanOrEqualCheck && greaterThanOrEqualParsedCheck
        }

        /**
         * Both the entry's package name and DeviceInfo.appName pass through normalize before
         * comparing; a null package name or null app name gives false.
         */
        private fun isOverrideApp(packageName: String?): Boolean {
            return try {
                val normalizedPackageName = packageName?.normalize() ?: return false
                val appName = DeviceInfo.appName?.normalize()

                normalizedPackageName == appName
            } catch (exception: Throwable) {
                val message = "Failed to check app name to apply config overrides, exception: ${exception.message}"
                Logger.error(this, message)
                val analyticsEvent = AnalyticsEventFactory.create(
                    origin = this,
                    type = "failedToApplyConfigOverrides",
                    message = message
                )
                AnalyticsEventSender.send(this, analyticsEvent)

                false
            }
        }

        /**
         * Only entries whose os normalizes to "android" apply; a null os compares null with the
         * string and gives false.
         */
        private fun isOverrideOs(operatingSystem: String?): Boolean {
            return try {
                operatingSystem?.normalize() == "android"
            } catch (exception: Throwable) {
                val message = "Failed to check operating system to apply config overrides, exception: ${exception.message}"
                Logger.error(this, message)
                val analyticsEvent = AnalyticsEventFactory.create(
                    origin = this,
                    type = "failedToApplyConfigOverrides",
                    message = message
                )
                AnalyticsEventSender.send(this, analyticsEvent)

                false
            }
        }
    }
}
