/*
 * Parcelable holder of a referrer with its click and install timestamps.
 */
package com.dorrenia.wish.application

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstallReferrerInfo(
    val referrer: String,
    val clickTimestamp: Long,
    val installTimestamp: Long
) : Parcelable
