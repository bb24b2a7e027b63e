package com.dorrenia.wish.activity.subscription.dashboard

import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.AnalyticsContext.AnalyticsSource
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.menu.MenuFragment

/**
 * The presenter is created as the header fragment and the dashboard fragment as the menu fragment;
 * the generic order must match these two factory methods.
 */
class SubscriptionDashboardActivity : BaseActivity2<SubscriptionDashboardPresenter, SubscriptionDashboardFragment>() {

    override fun createMenuFragment(): SubscriptionDashboardFragment {
        return SubscriptionDashboardFragment()
    }

    override fun createHeaderFragment(): SubscriptionDashboardPresenter {
        return SubscriptionDashboardPresenter()
    }

    override val menuType: AnalyticsSource
        get() = AnalyticsSource.SUBSCRIPTION

    /**
     * Read through the activity context each time, so the color follows the current resources.
     */
    override val toolbarColor: Int
        get() = ContextCompat.getColor(this, R.color.gray6)

    override val menuKey: String
        get() = MenuFragment.MENU_KEY_SUBSCRIPTION

    override fun showsActionBar(): Boolean {
        return true
    }
}
