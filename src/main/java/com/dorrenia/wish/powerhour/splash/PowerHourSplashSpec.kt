/*
 * Carries the parcelable state for a power hour splash screen: splash content, expiry text,
 * learn-more content and an optional product view status.
 */
package com.dorrenia.wish.powerhour.splash

import android.os.Parcelable
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec
import com.dorrenia.wish.engagementreward.productview.EngagementRewardProductViewStatus
import com.dorrenia.wish.engagementreward.splash.EngagementRewardSplashSpec
import kotlinx.android.parcel.Parcelize
import org.json.JSONObject

/**
 * withJson keeps the splash, expiry and learn-more fields as they are. A null product view status
 * stays null, since the safe call skips withPowerHour().
 */
@Parcelize
data class PowerHourSplashSpec(
    val splashSpec: EngagementRewardSplashSpec?,
    val expiry: String?,
    val learnMoreSpec: EngagementRewardsLearnMoreSpec?,
    val powerHourProductViewStatus: EngagementRewardProductViewStatus? = null
) : Parcelable {
    // The JSON payload is not read; only the product view status is refreshed
    fun withJson(jsonObject: JSONObject): PowerHourSplashSpec =
        copy(
            powerHourProductViewStatus = powerHourProductViewStatus?.withPowerHour()
        )
}
