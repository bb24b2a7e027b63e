/*
 * Lowercases strings with the device's default Locale, so results vary by locale.
 */
package com.selviren.mobile.sdk.sdkinfo

import java.util.Locale

internal fun String.toDefaultLowerCase(): String {
    return this.lowercase(Locale.getDefault())
}
