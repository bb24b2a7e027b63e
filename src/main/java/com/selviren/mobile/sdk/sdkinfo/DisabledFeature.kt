/*
 * Feature flag whose isEnabled is hard-wired to false on every read.
 */
package com.selviren.mobile.sdk.sdkinfo

object DisabledFeature {

    internal val isEnabled: Boolean
        get() {
            return false
        }
}
