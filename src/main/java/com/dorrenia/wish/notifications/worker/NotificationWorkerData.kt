/*
 * Reply of the status endpoint, read by UpdateNotificationStatusWorker.applyStatusConfig.
 */
package com.dorrenia.wish.notifications.worker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationWorkerData(
    val killFeature: Boolean = false,
    val rangeSeconds: Int?
) : Parcelable
