/*
 * Immutable snapshot of the subscriptions page, copied with changed fields at each load step. It
 * defaults to loading with no items, so a fresh state renders the spinner.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import com.dorrenia.wish.model.WishSaverSubscription
import com.dorrenia.wish.model.WishSaverSubscriptionEmptyState

data class SubscriptionViewState(
    val subscriptions: List<WishSaverSubscription?> = emptyList(),
    val emptyState: WishSaverSubscriptionEmptyState? = null,
    val nextOffset: Int = 0,
    val noMoreItems: Boolean = false,
    val isLoading: Boolean = true,
    val isErrored: Boolean = false,
) {
    override fun toString(): String {
        return "WishSaverDashboardSubscriptionViewState(" +
            "subscriptions=$subscriptions, " +
            "emptyState=$emptyState, " +
            "nextOffset=$nextOffset, " +
            "noMoreItems=$noMoreItems, " +
            "isLoading=$isLoading, " +
            "isErrored=$isErrored" +
            ")"
    }
}
