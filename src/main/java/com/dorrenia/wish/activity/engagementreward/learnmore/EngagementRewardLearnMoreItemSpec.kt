/*
 * Parcelable learn-more row holding a descriptive text and an amount, both as TextSpec, which the
 * items view renders as one row.
 */
package com.dorrenia.wish.activity.engagementreward.learnmore

import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EngagementRewardLearnMoreItemSpec(
    val text: TextSpec,
    val amount: TextSpec
) : Parcelable
