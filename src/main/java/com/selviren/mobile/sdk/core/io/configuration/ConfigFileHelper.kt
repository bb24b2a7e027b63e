/*
 * Lookups on a parsed ConfigFile; safe calls make a null file or an absent section give false or
 * null, not an exception.
 */
package com.selviren.mobile.sdk.core.io.configuration

import com.selviren.mobile.sdk.core.io.configuration.sdk.TextItem

class ConfigFileHelper {

    companion object {
        fun isCardScanningEnabled(configFile: ConfigFile?): Boolean {
            return configFile?.configuration?.klarnaSdk?.features?.cardScanning?.enabled ?: false
        }

        /**
         * If locale "sv" is missing but "default" is present, this returns the default text; if
         * neither is present, it returns null.
         */
        fun readLocalizationValue(item: TextItem?, locale: String? = "default"): String? {
            item ?: return null

            // Falls back to the "default" localization when the requested locale has no value.
            item.localizations.firstOrNull { it.locale == locale }?.value?.let { return it }
            return item.localizations.firstOrNull { it.locale == "default" }?.value
        }

        /**
         * Returns the first text item whose name matches, so any later duplicates are ignored.
         */
        fun readTextObject(configFile: ConfigFile?, name: String): TextItem? {
            return configFile?.configuration?.klarnaSdk?.texts?.firstOrNull { it.name == name }
        }
    }
}
