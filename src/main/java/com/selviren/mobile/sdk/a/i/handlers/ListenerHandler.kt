/*
 * Replaces the experiment manager's list with the one a page sends. A bad payload leaves the list
 * as it was.
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.google.gson.Gson
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.experiment.Experiment
import com.selviren.mobile.sdk.experiment.ExperimentManager

/**
 * Takes the experiments a page sets, a JSON array in the "experiments" param.
 */
internal class ListenerHandler : MessageDelegate {

    override fun canHandle(message: WebViewMessage): Boolean = message.action == "setExperiments"

    override fun handle(message: WebViewMessage, paymentController: PaymentController) {
        try {
            // Gson returns null for a missing param, and orEmpty then turns that into an empty
            // list, which is still set.
            val experiments = Gson().fromJson(message.params["experiments"], Array<Experiment>::class.java)
            ExperimentManager.setExperiments(experiments?.toList().orEmpty())
        } catch (e: Throwable) {
            // Catches any throwable, including malformed JSON, so a bad payload is only logged and
            // never reaches the message loop.
            Logger.error(this, "Failed to read experiments: ${e.message}")
        }
    }
}
