/*
 * Contract for applying one selected override property, together with the loaded configuration
 * file, to a feature.
 */
package com.selviren.mobile.sdk.core.io.configuration.overrides

import com.selviren.mobile.sdk.core.io.configuration.ConfigFile
import com.selviren.mobile.sdk.core.io.configuration.sdk.OverrideProperty

internal interface OverrideFeatureHandler {
    fun handle(file: ConfigFile?, property: OverrideProperty?)
}
