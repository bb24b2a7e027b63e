/*
 * Turns server-sent local notifications into delayed WorkManager jobs. schedule packs id, text and
 * target into the work's input Data; ShowNotificationWorker unpacks them when the delay ends,
 * builds a notification whose tap opens DeepLinkActivity, and posts it. The two sides share only
 * the KEY_ constants, so a renamed key must change on both. One instance is kept in the companion
 * object.
 */
package com.dorrenia.wish.notifications.local

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorrenia.home.R
import com.dorrenia.wish.activity.link.DeepLinkActivity
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.model.LocalNotification
import com.dorrenia.wish.util2.NotificationDisplayer
import java.util.concurrent.TimeUnit

/**
 * Schedules the notifications that the server hands out with a response (for example a power hour
 * reward): each is shown by a one-time worker once its delay (seconds) has passed; a tap opens its
 * target link.
 */
class LocalNotificationManager private constructor() {

    fun schedule(notification: LocalNotification, tag: String) {
        val data = Data.Builder()
            .putString(KEY_ID, notification.id)
            .putString(KEY_TEXT, notification.text)
            .putString(KEY_TARGET, notification.target)
            .build()
        val request = OneTimeWorkRequest.Builder(ShowNotificationWorker::class.java)
            .setInitialDelay(notification.delay, TimeUnit.SECONDS)
            .setInputData(data)
            .addTag(tag)
            .build()
        WorkManager.getInstance(WishApplication.getInstance()).enqueue(request)
    }

    class ShowNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            // Without text there is nothing to show, so the work ends as a success and WorkManager
            // does not retry it.
            val text = inputData.getString(KEY_TEXT) ?: return Result.success()
            // The id serves as both the notification id and the PendingIntent request code; with
            // no id the text's hash is used, so two notifications with the same id or text replace
            // each other.
            val id = (inputData.getString(KEY_ID) ?: text).hashCode()
            val intent = Intent(applicationContext, DeepLinkActivity::class.java).apply {
                // With no target the intent carries no data URI, and DeepLinkActivity gets only
                // the state id extra.
                inputData.getString(KEY_TARGET)?.let { data = Uri.parse(it) }
                putExtra(DeepLinkActivity.EXTRA_NOTIFICATION_STATE_ID, id)
                // NEW_TASK is needed because the activity is started from a worker, outside any
                // activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val builder = NotificationCompat.Builder(
                applicationContext,
                applicationContext.getString(R.string.default_notification_channel)
            )
                .setSmallIcon(R.drawable.notification_status_bar)
                .setContentTitle(applicationContext.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(
                    PendingIntent.getActivity(applicationContext, id, intent, PendingIntent.FLAG_IMMUTABLE)
                )
            NotificationDisplayer.showNotification(builder.build(), id)
            return Result.success()
        }
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_TEXT = "text"
        private const val KEY_TARGET = "target"

        private val instance = LocalNotificationManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
