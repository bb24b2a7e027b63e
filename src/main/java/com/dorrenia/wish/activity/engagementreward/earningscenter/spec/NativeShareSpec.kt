/*
 * Parcelable share content made of a required message and an optional subject that may be null.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter.spec

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NativeShareSpec(
    val subject: String?,
    val message: String
) : Parcelable
