/*
 * Parcelable payload for the splash dialog: texts, buttons, images, colours, timer, deeplinks and
 * event ids, passed through fragment arguments.
 */
package com.dorrenia.wish.engagementreward.splash

import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.model.WishGradientSpec
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EngagementRewardSplashSpec(
    val description: TextSpec?,
    val title: TextSpec,
    val subtitle: TextSpec?,
    val actionButton: ButtonSpec,
    val dismissButton: TextSpec?,
    val topImg: String?,
    val topImageExpanded: Boolean? = false,
    val bgGradient: WishGradientSpec?,
    val deeplink: String,
    val actionClickEvent: Int?,
    val dismissClickEvent: Int?,
    val dismissButtonDeeplink: String?,
    val impressionEvent: Int?,
    val shouldShowClose: Boolean = true,
    val closeClickEvent: Int?,
    val closeButtonColor: String?,
    val countdownTimerSpec: CountdownTimerSpec?
) : Parcelable
