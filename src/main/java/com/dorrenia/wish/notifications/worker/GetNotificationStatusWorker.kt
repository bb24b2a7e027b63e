/*
 * Waits until just after the next local midnight and then starts a notification status update.
 * enqueue schedules a delayed one-time request under the unique name "NotificationStatusWork" with
 * REPLACE. UpdateNotificationStatusWorker uses the same name, so queuing either step cancels
 * whichever step of the two is pending. When the request runs, it only queues
 * UpdateNotificationStatusWorker and succeeds. That worker queues this one again after a
 * successful reply, forming a daily cycle.
 */
package com.dorrenia.wish.notifications.worker

import android.content.Context
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dorrenia.wish.application.WishApplication
import io.reactivex.Single
import java.util.Calendar
import java.util.concurrent.TimeUnit

class GetNotificationStatusWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    companion object Scheduler {
        /**
         * Moves the calendar forward one day and sets the hour to 0 and the minute to 1, leaving
         * seconds and milliseconds as they are now; at 22:30:15 the target is 00:01:15 the next
         * day, about 91 minutes away.
         */
        private fun millisUntilNextMidnight(): Long {
            val localCalendarMidnight = Calendar.getInstance().apply {
                add(Calendar.DATE, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 1)
            }
            Log.i("GET_NOTI_WORKER", "Scheduled time ${localCalendarMidnight.time}")
            return localCalendarMidnight.timeInMillis - System.currentTimeMillis()
        }

        fun enqueue(context: Context) {
            val app = WishApplication.getInstance()
            if (!app.isSignedIn) {
                // User is not logged in. Do nothing.
                return
            }

            val delayMillis = millisUntilNextMidnight()
            // No network constraint is set here; only the update step needs a connection.
            val request = OneTimeWorkRequest.Builder(GetNotificationStatusWorker::class.java)
                    .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                    .addTag(GET_NOTI_STATUS_TAG)
                    .build()

            Log.i("GET_NOTI_WORKER", "Enqueueing job with $delayMillis ms delay")
            WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                            NOTI_STATUS_WORK_NAME,
                            ExistingWorkPolicy.REPLACE,
                            request
                    )
        }

        private const val GET_NOTI_STATUS_TAG = "GetNotificationStatusWorkerTag"
        /**
         * Must equal UpdateNotificationStatusWorker's work name for the two steps to replace each
         * other.
         */
        private const val NOTI_STATUS_WORK_NAME = "NotificationStatusWork"
    }

    override fun createWork(): Single<Result> {
        return Single.create { emitter ->
            Log.i("GET_NOTI_WORKER", "Running at ${System.currentTimeMillis()}")
            // Request to get instructions on what to do with this data
            UpdateNotificationStatusWorker.enqueue(applicationContext)
            // Success is reported after the update is queued, and network or server failures are
            // handled by that worker, not here.
            emitter.onSuccess(Result.success())
        }
    }

}
