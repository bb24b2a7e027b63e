/*
 * Reports the receipt of a push notification to the backend as background work that survives the
 * app process. The companion's enqueue packs the notification, bucket, timezone, user id and
 * receipt time into WorkManager input data. It then queues a one-time request that runs only with
 * a network connection, and it schedules nothing while the user is signed out. createWork reads
 * the values back under the same private keys and fails at once when the receipt time is missing.
 * Otherwise it turns the success and error callbacks of NotificationReceiptApi into WorkManager
 * results, retrying errors until the attempt limit is passed.
 */
package com.dorrenia.wish.notifications.push

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dorrenia.wish.api.service.commerce.NotificationReceiptApi
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.util2.DebugFlags
import io.reactivex.Single

class NotificationReceiptWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : RxWorker(appContext, workerParameters) {
    /**
     * Named Scheduler, so callers reach enqueue through the class name without naming the
     * companion.
     */
    companion object Scheduler {
        fun enqueue(
                context: Context,
                notificationId: String?,
                bucketId: String?,
                timezoneId: String?,
                lastUserId: String?,
                receiptTime: Long
        ) {
            // Sign-in is checked only here, when the work is queued; createWork does not check it
            // again.
            val app = WishApplication.getInstance()
            if (!app.isSignedIn) {
                // User is not logged in. Do nothing.
                return
            }

            // These keys are what the persisted work data is stored under, so createWork must read
            // the same constants; a null id is stored and later read back as null.
            val workData = Data.Builder()
                    .putString(KEY_NOTIFICATION_ID, notificationId)
                    .putString(KEY_BUCKET_ID, bucketId)
                    .putString(KEY_TIMEZONE_ID, timezoneId)
                    .putString(KEY_LAST_USER_ID, lastUserId)  // user ID at the time the notification happened
                    .putLong(KEY_RECEIPT_TIME, receiptTime)
                    .build()
            val workConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            // No unique name is used, so each call adds an independent request, and two calls for
            // the same notification send two receipts.
            val request = OneTimeWorkRequest.Builder(NotificationReceiptWorker::class.java)
                    .setInputData(workData)
                    .setConstraints(workConstraints)
                    .build()

            WorkManager.getInstance(context)
                    .enqueue(request)
        }

        /**
         * Renaming any key strands already-queued requests, whose stored data still uses the old
         * string.
         */
        private const val KEY_NOTIFICATION_ID = "KeyNotificationId"
        private const val KEY_BUCKET_ID = "keyBucketId"
        private const val KEY_TIMEZONE_ID = "keyTimezoneId"
        private const val KEY_RECEIPT_TIME = "keyReceiptTime"
        private const val KEY_LAST_USER_ID = "keyLastUserId"
        private const val MAX_RETRY_ATTEMPTS = 10
    }

    override fun createWork(): Single<Result> {
        return Single.create { emitter ->
            val lastUserId = inputData.getString(KEY_LAST_USER_ID)
            // getLong returns the -1 default when the key is absent, so any negative value is
            // treated as "not set".
            val receiptTime = inputData.getLong(KEY_RECEIPT_TIME, -1)
            if (receiptTime < 0) {
                CrashReporter
                        .reportMessage("Worker Input Data: ${inputData.keyValueMap}")
                CrashReporter
                        .reportException(Exception("Receipt time not set"))
                // Failure is final, because retrying the same input data could never succeed.
                emitter.onSuccess(Result.failure())
                return@create
            }

            NotificationReceiptApi().sendReceipt(
                    inputData.getString(KEY_NOTIFICATION_ID),
                    inputData.getString(KEY_BUCKET_ID),
                    inputData.getString(KEY_TIMEZONE_ID),
                    lastUserId,
                    receiptTime,
                    {
                        // Each callback settles the Single exactly once, and the request stays
                        // running until one of them fires.
                        emitter.onSuccess(Result.success())
                    },
                    { error ->
                        if (runAttemptCount > MAX_RETRY_ATTEMPTS) {
                            // Crash reports are tagged with the user who was signed in when the
                            // notification arrived, not the current one.
                            lastUserId?.let { user ->
                                CrashReporter.setUserId(user)
                            }
                            // Outside debug mode the worker gives up silently.
                            if (DebugFlags.isDebugMode()) {
                                CrashReporter
                                        .reportMessage("Run attempt count: $runAttemptCount")
                                CrashReporter
                                        .reportException(
                                                Exception("Notification Receipt failed to send. $error")
                                        )
                            }
                            // runAttemptCount is 0 on the first run and the test is strictly
                            // greater than 10, so runs 0 to 10 retry and the twelfth run, with
                            // count 11, fails.
                            emitter.onSuccess(Result.failure())
                        } else {
                            // The request sets no backoff, so WorkManager's default backoff spaces
                            // the retries.
                            emitter.onSuccess(Result.retry())
                        }
                    }
            )
        }
    }

}
