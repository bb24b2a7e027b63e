package com.selviren.mobile.sdk.experiment.handler

import com.selviren.mobile.sdk.experiment.Experiment

/**
 * An interface that knows how to handle an experiment.
 */
internal interface ExperimentHandler {

    /**
     * The manager calls this only after accepts returned true for the same experiment.
     */
    fun handle(experiment: Experiment)

    /**
     * @param experiment to be checked
     * @return true if experiment should be handled by the current ExperimentHandler.
     */
    fun accepts(experiment: Experiment): Boolean

}
