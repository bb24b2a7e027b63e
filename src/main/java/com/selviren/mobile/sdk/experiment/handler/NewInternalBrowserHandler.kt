/*
 * Switches the internal-browser feature entry in ApiFeatureStore on for the enable variate and off
 * for control, with ExperimentManager calling accepts before handle.
 */
package com.selviren.mobile.sdk.experiment.handler

import com.selviren.mobile.sdk.apifeature.ApiFeatureRegistry as ApiFeatureStore
import com.selviren.mobile.sdk.experiment.Experiment

/**
 * An ExperimentHandler that know how to handle experiment of type NewInternalBrowser.
 */
internal class NewInternalBrowserHandler : ExperimentHandler {

    companion object {
        // A list of all the supported/allowed variants in the NewInternalBrowser experiment.
        private val allowedVariants = listOf(
            "new-internal-browser-enable",
            "control"
        )
    }

    override fun handle(experiment: Experiment) {
        // Rechecks the reference itself, so a direct call with another experiment has no effect;
        // unlike the card-scanning handler, there is no DisabledFeature check.
        if (experiment.reference != "in-app-sdk-new-internal-browser") return
        // Any other variate, including null, matches no branch and leaves the store untouched.
        when (experiment.variate) {
            "new-internal-browser-enable" -> {
                ApiFeatureStore.apply {
                    find("internal-browser", 2)?.let {
                        it.enabled = true
                        setFeatureEnabled(it)
                    }
                }
            }

            "control" -> {
                ApiFeatureStore.apply {
                    find("internal-browser", 2)?.let {
                        it.enabled = false
                        setFeatureEnabled(it)
                    }
                }
            }
        }
    }

    /**
     * True only when this reference is paired with one of the two allowed variates.
     */
    override fun accepts(experiment: Experiment): Boolean =
        experiment.reference == "in-app-sdk-new-internal-browser" &&
                allowedVariants.contains(experiment.variate)

}
