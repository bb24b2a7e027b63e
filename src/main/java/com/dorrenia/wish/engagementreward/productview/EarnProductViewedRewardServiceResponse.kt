/*
 * Holds the parsed result of a product-view reward request. Every field is nullable, so callers
 * must handle a missing dialog spec, amount text or status.
 */
package com.dorrenia.wish.engagementreward.productview

import com.dorrenia.wish.auth.reward.engagementreward.EngagementRewardDialogSpec

data class EarnProductViewedRewardServiceResponse(
    val dialogSpec: EngagementRewardDialogSpec?,
    val displayAmountEarned: String?,
    val aerProductViewStatus: EngagementRewardProductViewStatus?
)
