/*
 * Turns the card-scanning feature entry in ApiFeatureStore on or off according to an experiment's
 * variate. ExperimentManager first calls accepts and only calls handle when it returns true.
 */
package com.selviren.mobile.sdk.experiment.handler

import com.selviren.mobile.sdk.apifeature.ApiFeatureRegistry as ApiFeatureStore
import com.selviren.mobile.sdk.experiment.Experiment
import com.selviren.mobile.sdk.sdkinfo.DisabledFeature

/**
 * An ExperimentHandler that know how to handle experiment of type Card Scanning
 */
internal class CardScanningHandler : ExperimentHandler {

    companion object {
        // A list of all the supported/allowed variants in the Card Scanning experiment.
        private val allowedVariants =
            listOf("card-scanning-enable", "control")
    }

    override fun handle(experiment: Experiment) {
        // Does nothing unless DisabledFeature.isEnabled is true, so in that case the store stays
        // unchanged for every variate.
        if (!DisabledFeature.isEnabled) return
        when (experiment.variate) {
            "card-scanning-enable" -> {
                ApiFeatureStore.apply {
                    // The entry is looked up by name and number; if find returns null, nothing is
                    // changed.
                    find("card-scanning", 1)?.let {
                        it.enabled = true
                        setFeatureEnabled(it)
                    }
                }
            }

            "control" -> {
                ApiFeatureStore.apply {
                    find("card-scanning", 1)?.let {
                        it.enabled = false
                        setFeatureEnabled(it)
                    }
                }
            }
        }
    }

    /**
     * Both reference and variate must match, so a null or unlisted variate is rejected even with
     * the right reference.
     */
    override fun accepts(experiment: Experiment): Boolean {
        return experiment.reference == "in-app-sdk-card-scanning"
                && allowedVariants.contains(experiment.variate)
    }
}
