/*
 * Records which variate of an experiment applies by copying the experiment's reference and variate
 * into an experiment identifier with those two params.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.experiment.Experiment

internal data class ExperimentPayload(
    private val reference: String?,
    private val variate: String?
) : Identifier {

    override val type = "experiment"
    override val params
        get() = mapOf(
            "reference" to reference,
            "variate" to variate
        )

    companion object {

        fun fromExperiment(experiment: Experiment): ExperimentPayload =
            ExperimentPayload(
                reference = experiment.reference,
                variate = experiment.variate
            )
    }
}
