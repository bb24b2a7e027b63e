/*
 * Sends whether notifications are enabled, with timezone and user id, to the status endpoint and
 * applies the server's reply. enqueue reads a delay range from PreferenceStore and stops when the
 * range holds the off marker. Otherwise it queues the request after a random delay within that
 * range, with a network constraint, under the unique name shared with GetNotificationStatusWorker.
 * On success, createWork passes the reply to applyStatusConfig, which stores the new range or the
 * off marker. Storing a new range also queues GetNotificationStatusWorker for the next midnight,
 * which brings control back to this enqueue.
 */
package com.dorrenia.wish.notifications.worker

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dorrenia.wish.api.service.commerce.NotificationStatusApi
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.util2.DebugFlags
import com.dorrenia.wish.util2.PreferenceStore
import com.dorrenia.wish.util2.TimeZoneUtil
import io.reactivex.Single
import java.util.Random
import java.util.concurrent.TimeUnit

class UpdateNotificationStatusWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {
    companion object Scheduler {
        /**
         * REPLACE by default cancels any pending step of the shared status chain before this
         * request is added.
         */
        fun enqueue(
                context: Context,
                existingWorkPolicy : ExistingWorkPolicy = ExistingWorkPolicy.REPLACE
        ) {
            val app = WishApplication.getInstance()
            if (!app.isSignedIn) {
                // User is not logged in. Do nothing.
                return
            }

            // The range comes from the last reply, and is 21600 seconds (six hours) before any
            // reply has been stored.
            val rangeSeconds = PreferenceStore.getInt(PREFERENCE_KEY_RANGE_SECONDS, DEFAULT_RANGE_SECONDS)
            // This check has to come before nextInt, which needs a positive bound, so a stored -1
            // must never reach it.
            if (rangeSeconds == NOTI_STATUS_FEATURE_OFF) {
                return
            }
            // These values are captured now, so the report reflects notification settings and
            // timezone at scheduling time, up to one range earlier than the send.
            val areNotisEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            val timezoneId = TimeZoneUtil.getTimeZoneId()
            val userId = PreferenceStore.getString(LOGGED_IN_USER_ID_KEY)
            // With the default range the delay is 0 to 21599 seconds, so a run queued at 00:01
            // sends at a random moment before about 06:01.
            val delaySeconds = Random().nextInt(rangeSeconds)
            val workData = Data.Builder()
                    .putBoolean(KEY_ARE_NOTIS_ENABLED, areNotisEnabled)
                    .putString(KEY_ARE_TIME_ZONE_ID, timezoneId)
                    .putString(KEY_LAST_USER_ID, userId)
                    .build()
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val request = OneTimeWorkRequest.Builder(UpdateNotificationStatusWorker::class.java)
                    .setInitialDelay(delaySeconds.toLong(), TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .setInputData(workData)
                    .addTag(UPDATE_NOTI_STATUS_TAG)
                    .build()

            Log.i("UPDATE_NOTI_WORKER", "Enqueueing job with $delaySeconds second delay")
            WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                            NOTI_STATUS_WORK_NAME,
                            existingWorkPolicy,
                            request
                    )
        }

        private const val KEY_ARE_NOTIS_ENABLED = "DataKeyAreNotisEnabled"
        private const val KEY_ARE_TIME_ZONE_ID = "DataKeyAreTimeZoneId"
        private const val KEY_LAST_USER_ID = "DataKeyLastUserId"
        private const val PREFERENCE_KEY_RANGE_SECONDS = "notiStatusUpdateRangeSeconds"
        private const val LOGGED_IN_USER_ID_KEY = "LoggedInUser"
        private const val UPDATE_NOTI_STATUS_TAG = "UpdateNotificationStatusWorkerTag"
        private const val NOTI_STATUS_WORK_NAME = "NotificationStatusWork"
        private const val DEFAULT_RANGE_SECONDS = 21600
        // Stored range value that marks the feature as turned off
        private const val NOTI_STATUS_FEATURE_OFF = -1
        private const val MAX_RETRY_ATTEMPTS = 10
    }

    override fun createWork(): Single<Result> {
        return Single.create { emitter ->
            Log.i("UPDATE_NOTI_WORKER", "Running...")
            val debugData = inputData.keyValueMap
            // Presence is checked explicitly because getBoolean would quietly return false for
            // missing data and report notifications as disabled.
            if (!debugData.containsKey(KEY_ARE_NOTIS_ENABLED)) {
                CrashReporter
                        .reportException(IllegalStateException("Data not found. $debugData"))
                emitter.onSuccess(Result.failure())
                return@create
            }

            NotificationStatusApi().updateStatus(
                    inputData.getBoolean(KEY_ARE_NOTIS_ENABLED, false),
                    inputData.getString(KEY_ARE_TIME_ZONE_ID),
                    inputData.getString(KEY_LAST_USER_ID),
                    { data ->
                        applyStatusConfig(data)
                        emitter.onSuccess(Result.success())
                    },
                    { error ->
                        if (runAttemptCount >= MAX_RETRY_ATTEMPTS) {
                            if (DebugFlags.isDebugMode()) {
                                CrashReporter
                                        .reportMessage("Run attempt count: $runAttemptCount")
                                CrashReporter
                                        .reportException(
                                                Exception("Notification status failed to send. $error")
                                        )
                            }
                            // The test is greater-or-equal, so runs with counts 0 to 9 retry and
                            // the eleventh run, with count 10, fails.
                            emitter.onSuccess(Result.failure())
                        } else {
                            emitter.onSuccess(Result.retry())
                        }
                    }
            )
        }
    }

    /**
     * A missing rangeSeconds falls back to 21600. killFeature=true stores -1, which makes every
     * later enqueue return early, and schedules nothing. Otherwise a reply of 3600 is stored, so
     * the next day's send falls within an hour after the midnight run.
     */
    private fun applyStatusConfig(data: NotificationWorkerData) {
        val newRangeSeconds = data.rangeSeconds ?: DEFAULT_RANGE_SECONDS
        if (data.killFeature) {
            Log.i("UPDATE_NOTI_WORKER", "Killing feature")
            PreferenceStore.setInt(PREFERENCE_KEY_RANGE_SECONDS, NOTI_STATUS_FEATURE_OFF)
        } else {
            Log.i("UPDATE_NOTI_WORKER", "Scheduling data collection within $newRangeSeconds")
            PreferenceStore.setInt(PREFERENCE_KEY_RANGE_SECONDS, newRangeSeconds)
            GetNotificationStatusWorker.enqueue(applicationContext)
        }
    }

}
