/*
 * Holds a power hour reward result: dialog spec, earned-amount text, local notification and a
 * hidden product view status.
 */
package com.dorrenia.wish.powerhour.reward

import com.dorrenia.wish.model.LocalNotification
import com.dorrenia.wish.auth.reward.engagementreward.EngagementRewardDialogSpec
import com.dorrenia.wish.engagementreward.productview.EngagementRewardProductViewStatus

data class PowerHourRewardServiceResponse(
    val dialogSpec: EngagementRewardDialogSpec?,
    val displayAmountEarned: String?,
    val localNotification: LocalNotification?,
    private val productViewStatus: EngagementRewardProductViewStatus?
) {
    /**
     * Computed on first access and then cached; it is null when no status was returned.
     */
    val productViewLazy by lazy {
        productViewStatus?.withPowerHour()
    }
}
