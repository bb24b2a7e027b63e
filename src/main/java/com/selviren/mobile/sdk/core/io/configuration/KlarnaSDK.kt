/*
 * Holds every section of the SDK block, each bound by Gson to a JSON key and parsed into its own
 * typed object.
 */
package com.selviren.mobile.sdk.core.io.configuration

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.sdk.Debugging
import com.selviren.mobile.sdk.core.io.configuration.sdk.Features
import com.selviren.mobile.sdk.core.io.configuration.sdk.Initialization
import com.selviren.mobile.sdk.core.io.configuration.sdk.Overrides
import com.selviren.mobile.sdk.core.io.configuration.sdk.Payments
import com.selviren.mobile.sdk.core.io.configuration.sdk.Texts
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPoints

/**
 * Analytics and dev-data both use EndPoints, so they share one shape; ConfigFileHelper reads
 * features for card scanning and texts for localized strings.
 */
data class KlarnaSDK(
    @SerializedName("initialization") val initialization: Initialization,
    @SerializedName("payments") val payments: Payments,
    @SerializedName("analytics") val analytics: EndPoints,
    @SerializedName("dev-data") val devData: EndPoints,
    @SerializedName("debugging") val debugging: Debugging,
    @SerializedName("overrides") val overrides: Overrides,
    @SerializedName("features") val features: Features,
    @SerializedName("texts") val texts: Texts
)
