/*
 * Shows a Dialog only when its context resolves to an Activity that is not finishing. Otherwise,
 * or when showing throws, it logs and sends a failedToShowDialog analytics event. It returns
 * isShowing after the attempt.
 */
package com.selviren.mobile.sdk.sdkinfo

import android.app.Dialog
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.a.logging.Logger

internal fun Dialog.safeShow(): Boolean {
    try {
        val activity = context?.findActivity()
        if (activity != null) {
            // A finishing Activity is skipped rather than shown.
            if (!activity.isFinishing) {
                show()
            } else {
                Logger.debug(this, "Activity context instance is finishing, dialog will not be shown.")
                AnalyticsEventSender.send(this, AnalyticsEventFactory.createErrorEvent(this, "failedToShowDialog", "Activity context instance is finishing, dialog will not be shown."))
            }
        } else {
            val errorMessage = "Non activity context instance has been used to create a dialog/view: $context"
            Logger.debug(this, errorMessage)
            AnalyticsEventSender.send(this, AnalyticsEventFactory.createErrorEvent(this, "failedToShowDialog", errorMessage))
        }
    } catch (exception: Throwable) {
        Logger.debug(this, exception.javaClass.simpleName + ":" + exception.message)
        AnalyticsEventSender.send(this, AnalyticsEventFactory.createErrorEvent(this, "failedToShowDialog", exception.javaClass.simpleName + ":" + exception.message))
    }

    // Read after the attempt, so this is also true if the dialog was already showing before the
    // call.
    return isShowing
}
