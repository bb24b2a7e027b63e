/*
 * Describes whether a product view can earn an engagement reward and how its timer behaves:
 * duration in milliseconds, deep link, learn-more spec, click and edge-case events, tooltip and
 * power-hour flag. It is Parcelable, and toJson writes it out with snake_case keys.
 */
package com.dorrenia.wish.engagementreward.productview

import android.os.Parcelable
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class EngagementRewardProductViewStatus(
    val canEarnProductViewedReward: Boolean = false,
    val timerTimeMs: Int,
    val timerDeeplink: String?,
    val timerLearnMoreSpec: EngagementRewardsLearnMoreSpec?,
    val timerClickEvent: Int?,
    val tooltipText: String?,
    val edgeCaseEvent: Int?,
    val isPowerHour: Boolean = false,
) : Parcelable {

    /**
     * Returns a copy with isPowerHour set to true and leaves the receiver unchanged.
     */
    fun withPowerHour(): EngagementRewardProductViewStatus {
        return copy(isPowerHour = true)
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("can_earn_product_viewed_reward", canEarnProductViewedReward)
            put("timer_time_ms", timerTimeMs)
            put("timer_deeplink", timerDeeplink)
            put("is_power_hour", isPowerHour)

            // The remaining optional fields are added only when non-null, and the learn-more spec
            // is nested as its own JSON object.
            timerLearnMoreSpec?.let {
                put("timer_learn_more_spec", it.toJson())
            }

            timerClickEvent?.let {
                put("timer_click_event", it)
            }

            tooltipText?.let {
                put("tooltip_text", it)
            }

            edgeCaseEvent?.let {
                put("edge_case_event", it)
            }
        }
    }
}
