package com.selviren.mobile.sdk.experiment

import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.analytics.identity.ExperimentPayload
import com.selviren.mobile.sdk.apifeature.ApiFeatureRegistry as ApiFeatureStore
import com.selviren.mobile.sdk.experiment.handler.CardScanningHandler
import com.selviren.mobile.sdk.experiment.handler.ExperimentHandler
import com.selviren.mobile.sdk.experiment.handler.NewInternalBrowserHandler
import com.selviren.mobile.sdk.a.logging.Logger

/**
 * Class that manages the experiments, it knows how to initiate, set and update them.
 */
internal class ExperimentManager {

    /**
     * Process-wide state. setExperiments does nothing until initialize has stored a list, and
     * initialize replaces both lists each time it runs.
     */
    companion object ExperimentUpdater {

        // If initiated, it's a reference to the list of handlers that can handle the experiment
        private var handlers: ArrayList<ExperimentHandler>? = null

        // If initiated, it's a copy of the experiments passed to the last initialize call,
        // updated by setExperiments.
        private var experiments: ArrayList<Experiment>? = null

        /**
         * Initializes the ExperimentManager with the provided experiments and handlers.
         *
         * @param experiments A list of Experiment objects to be used. By default, the variants are derived from the ApiFeatureStore.
         * @param handlers A list of ExperimentHandler objects to handle the experiments. By default, it includes CardScanningHandler and NewInternalBrowserHandler.
         * @see [ExperimentManager.setExperiments]
         */
        fun initialize(
            experiments: ArrayList<Experiment> = fetchExperiments(),
            handlers: ArrayList<ExperimentHandler> = arrayListOf(CardScanningHandler(), NewInternalBrowserHandler())
        ) = initExperiments(experiments, handlers)

        /**
         * Initializes the experiments and handlers based on the provided lists.
         *
         * @param experiments A list of experiments to be initialized.
         * @param handlers A list of handlers to process the experiments.
         */
        private fun initExperiments(experiments: ArrayList<Experiment>, handlers: ArrayList<ExperimentHandler>) {
            // Set the handlers
            ExperimentManager.handlers = ArrayList(handlers)

            // Handlers are stored before this block, so they stay registered even if this fails.
            // On failure the stored experiments keep their previous value.
            try {
                // Make (shallow) copy of the provided experiments in order to be modifiable.
                val modifiableExperiments = ArrayList(experiments)

                // Iterate through the experiments in order
                modifiableExperiments.forEach { experiment ->
                    // For each experiment, check if any of the registered handlers
                    // accepts it, and if so, process it.
                    experiment.handleExperiment()
                }

                // Store the processed experiments.
                this.experiments = modifiableExperiments
            } catch (it: Throwable) {
                // A null exception message appears as the text "null".
                val message = "Failed to init the experiments, exception: ${it.message}"
                Logger.error(this, message)
                AnalyticsEventSender.send(this, AnalyticsEventFactory.createErrorEvent(this, "failedToInitExperiments", message))
            }
        }

        /**
         * This method can be used to take new actions if the experiment variants have changed.
         *
         * @param setExperiments A list of Experiment objects that are being set.
         */
        fun setExperiments(setExperiments: List<Experiment>) {
            // Only references already in the last initialized list are updated. Unknown references
            // are ignored. When several entries share a reference, each is handled in turn and the
            // last one stays stored.
            try {
                // Hold a modifiable list of the experiments that are already set.
                val modifiableExperiments = ExperimentManager.experiments

                // Check if the modifiable experiments list is not null.
                if (modifiableExperiments != null) {
                    // Loop (for) through modifiable experiments.
                    for (posPrevExperiment in modifiableExperiments.indices) {
                        // Create empty list that keep the experiment that matches with PrevExperiments reference.
                        val matchingExperiments = ArrayList<Experiment>()
                        // Every entry with the same reference is collected, and a null reference
                        // matches a stored null reference.
                        setExperiments.forEach {
                            // Compares references of any experiment, whatever the name says.
                            val isCurrentCardScanningExperimentChanged =
                                it.reference == modifiableExperiments[posPrevExperiment].reference
                            if (isCurrentCardScanningExperimentChanged) {
                                matchingExperiments.add(it)
                            }
                        }
                        // Loop (for) through the list that we created to handle the experiments.
                        for (matchingExperiment in matchingExperiments) {
                            // The stored entry is replaced before handling, so it reflects the
                            // latest value even if handling fails. Assigning by index keeps the
                            // list size, so the index loop stays valid.
                            modifiableExperiments[posPrevExperiment] = matchingExperiment
                            // Apply the new experiment
                            // After changing the value in the modifiable list, handle the experiment.
                            matchingExperiment.handleExperiment()
                        }
                    }
                }
            } catch (it: Throwable) {
                val message = "Failed to set the experiments, exception: ${it.message}"
                Logger.error(this, message)
                AnalyticsEventSender.send(this, AnalyticsEventFactory.createErrorEvent(this, "failedToHandleExperiment", message))
            }
        }

        /**
         * Fetches experiments from the ApiFeatureStore.
         *
         * This function retrieves the current state of card scanning and internal browser features from the ApiFeatureStore.
         * It then constructs a list of Experiment objects based on the state of these features.
         *
         * @return A list of Experiment objects, each representing a feature with a reference to the feature
         *         and a value indicating whether the feature is enabled or not.
         */
        private fun fetchExperiments(): ArrayList<Experiment> {
            // The default list mirrors the current store state. For example, "card-scanning"
            // enabled gives variant "card-scanning-enable", otherwise "control".
            val cardScanningFeatureEnabled =
                ApiFeatureStore.isFeatureEnabled(
                    "card-scanning",
                    1
                )
            val cardScanningVariant =
                if (cardScanningFeatureEnabled) "card-scanning-enable" else "control"

            // For example, "internal-browser" disabled gives variant "control".
            val isNewInternalBrowserFeatureEnabled =
                ApiFeatureStore.isFeatureEnabled(
                    "internal-browser",
                    2
                )
            val newInternalBrowserVariant =
                if (isNewInternalBrowserFeatureEnabled) "new-internal-browser-enable" else "control"

            // These references must equal the ones the handlers' accepts checks, or nothing is
            // handled.
            return arrayListOf(
                Experiment("in-app-sdk-card-scanning", cardScanningVariant),
                Experiment("in-app-sdk-new-internal-browser", newInternalBrowserVariant)
            )
        }

        /**
         * Extension function for handling an Experiment object.
         *
         * This function iterates over the handlers list and passes the current experiment to every handler that accepts it.
         * For each such handler a set experiment event is sent.
         */
        private fun Experiment.handleExperiment() {
            // Errors are caught per experiment. A throwing handler skips the remaining handlers
            // for this experiment but not other experiments.
            try {
                // Null before initialize, so the experiment is silently skipped.
                handlers?.let { list ->
                    list.forEach {
                        // Every accepting handler runs, not just the first. One event is sent per
                        // handler whose handle returned normally.
                        it.takeIf { handler -> handler.accepts(this) }?.let { handler ->
                            handler.handle(this)
                            sendSetExperimentEvent(this)
                        }
                    }
                }
            } catch (it: Throwable) {
                // "$this" is the Experiment's data class text, e.g. Experiment(reference=...,
                // variate=...). The label refers to the companion, not the experiment.
                val message = "Failed to handle \"$this\" experiment, exception: ${it.message}"
                Logger.error(this@ExperimentUpdater, message)
                AnalyticsEventSender.send(this@ExperimentUpdater, AnalyticsEventFactory.createErrorEvent(this@ExperimentUpdater, "failedToHandleExperiment", message))
            }
        }

        /**
         * Sends a set experiment event.
         *
         * This function creates an event with the name "setExperiment" and adds the experiment payload to the event.
         * It then sends this event using the AnalyticsEventSender.
         *
         * @param experiment The experiment that is being set.
         */
        private fun sendSetExperimentEvent(experiment: Experiment) {
            // Sent as a debug event rather than an error event.
            val setExperimentEvent =
                AnalyticsEventFactory.createDebugEvent(this, "setExperiment")
            setExperimentEvent.addPayload(ExperimentPayload.fromExperiment(experiment))
            AnalyticsEventSender.send(this, setExperimentEvent)
        }
    }

}
