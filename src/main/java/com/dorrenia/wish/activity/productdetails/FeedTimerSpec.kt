/*
 * Parcelable value holder for a timer: two text specs, a target date string, and two background
 * colors kept as strings.
 */
package com.dorrenia.wish.activity.productdetails

import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedTimerSpec(
    val textSpec: TextSpec,
    val timerTextSpec: TextSpec,
    val targetDateIso: String,
    val backgroundColor: String,
    val timerBackgroundColor: String
) : Parcelable
