/*
 * Parcelable data for the engagement reward overview row: title, styled text, deeplink target and
 * optional analytics event ids.
 */
package com.dorrenia.wish.engagementreward.overview

import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EngagementRewardOverviewSpec(
    val title: String?,
    val textSpec: TextSpec,
    val deeplink: String,
    val clickEvent: Int?,
    val impressionEvent: Int?
) : Parcelable
