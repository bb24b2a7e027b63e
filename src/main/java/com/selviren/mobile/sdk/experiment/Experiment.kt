package com.selviren.mobile.sdk.experiment

import com.google.gson.annotations.SerializedName

/**
 * Class that represents a single experiment: the experiment reference and the variate
 * that switches the related SDK feature on or off.
 */
data class Experiment(
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("variate")
    val variate: String?
)
