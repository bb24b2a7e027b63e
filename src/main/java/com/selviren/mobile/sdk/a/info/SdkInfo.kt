/*
 * Declares a read-only version string and a string-to-string header map.
 */
package com.selviren.mobile.sdk.a.info

class SdkInfo {

    val version: String
        get() = null as String

    val headers: Map<String, String>
        get() = null as Map<String, String>
}
