/*
 * Parcelable summary block with a required title and description, plus a countdown timer that may
 * be null.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter.spec

import android.os.Parcelable
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.model.TextSpec
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EarningsCenterSummaryInfoSpec(
    val title: TextSpec,
    val description: TextSpec,
    val countdownTimerSpec: CountdownTimerSpec?
) : Parcelable
