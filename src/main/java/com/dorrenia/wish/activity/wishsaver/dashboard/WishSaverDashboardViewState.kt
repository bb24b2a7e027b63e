/*
 * The dashboard screen's entire UI state as one immutable value that the ViewModel replaces
 * through copy(). The defaults mean that nothing is loaded, nothing is selected and no load is
 * running.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import com.dorrenia.wish.model.WishSaverDashboardSpec
import com.dorrenia.wish.model.SubscriptionBottomSheetData

data class WishSaverDashboardViewState(
    val shouldReloadSubscriptions: Boolean = false,
    val errorMessage: String? = null,
    val dashboardSpec: WishSaverDashboardSpec? = null,
    val selectTab: WishSaverDashboardSpec.DashboardTab? = null,
    val bottomSheetSpec: SubscriptionBottomSheetData? = null,
    val isLoading: Boolean = false
)
