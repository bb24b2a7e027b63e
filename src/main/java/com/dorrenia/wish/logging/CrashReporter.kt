package com.dorrenia.wish.logging

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter : ErrorLogger {
    @JvmField
    val instance = this

    @Volatile
    private var crashReportingEnabled = true

    /**
     * Every exception goes to both Crashlytics and Bugsnag, so each backend gets its own copy.
     */
    override fun reportException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        Bugsnag.notify(throwable)
    }

    /**
     * Messages are recorded as log lines or breadcrumbs, not as separate error reports.
     */
    override fun reportMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
        Bugsnag.leaveBreadcrumb(message)
    }

    @JvmStatic
    fun logEvent(eventStr: String, metaData: Map<String, String>?) {
        // A null metaData becomes an empty map, since the breadcrumb call takes a non-null map.
        Bugsnag.leaveBreadcrumb(eventStr, metaData ?: mapOf(), BreadcrumbType.USER)
    }

    @JvmStatic
    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        // Bugsnag keys are stored under the "other" metadata section.
        Bugsnag.addMetadata("other", key, value)
    }

    @JvmStatic
    fun setCrashReportingEnabled(enabled: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
        crashReportingEnabled = enabled
        // Bugsnag is started here even when enabled is false; its error reports are dropped by the
        // callback while the flag is off.
        Bugsnag.start(WishApplication.getInstance())
        // A callback is added on every call, so repeated calls register it more than once.
        Bugsnag.addOnError(ExperimentErrorCallback)
    }

    /**
     * Same as reportException: the error is sent to both backends.
     */
    @JvmStatic
    fun logException(throwable: Throwable) = reportException(throwable)

    @JvmStatic
    fun setUserId(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
        // Only the id is set; the email and name are passed as empty strings.
        Bugsnag.setUser(userId, "", "")
    }

    // Attaches the current experiment assignments to every reported error
    private object ExperimentErrorCallback : OnErrorCallback {
        override fun onError(errEvent: Event): Boolean {
            val experimentDataCenter = ExperimentDataCenter.getInstance()
            val experiments = experimentDataCenter.experimentMapping
            val experimentAssignmentStrings = experiments.map { "${it.key}:${it.value}" }
            // Returning true keeps the event, so each error is sent with the experiment metadata
            // attached only while crash reporting is enabled.
            errEvent.addMetadata("experiments", "experiment", experiments.keys)
            errEvent.addMetadata("experiments", "experiment:bucket", experimentAssignmentStrings)
            return CrashReporter.crashReportingEnabled
        }
    }
}
