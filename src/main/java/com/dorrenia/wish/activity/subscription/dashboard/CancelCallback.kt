package com.dorrenia.wish.activity.subscription.dashboard

/**
 * Callback for the [SubscriptionCancelDialog], called when the user submits the cancel dialog.
 *
 * @param reason the reason selected by the user, or null if none was selected.
 */
fun interface CancelCallback {

    /**
     * Called before the dialog closes, and only from the submit button.
     */
    fun onReasonSubmitted(reason: String?)
}
