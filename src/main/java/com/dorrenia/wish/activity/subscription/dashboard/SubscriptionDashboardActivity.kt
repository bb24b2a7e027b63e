/*
 * Hosts the subscription dashboard by supplying BaseActivity2 with its parts: a new
 * SubscriptionDashboardFragment and SubscriptionDashboardPresenter, the SUBSCRIPTION analytics
 * source, the gray6 toolbar color, the subscription menu key, and true for showing action bar
 * items.
 */
package com.dorrenia.wish.activity.subscription.dashboard

import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.AnalyticsContext.AnalyticsSource
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.menu.MenuFragment

class SubscriptionDashboardActivity : BaseActivity2() {

    override fun createMainFragment(): SubscriptionDashboardFragment {
        return SubscriptionDashboardFragment()
    }

    override fun createPresenter(): SubscriptionDashboardPresenter {
        return SubscriptionDashboardPresenter()
    }

    override fun getAnalyticsSource(): AnalyticsSource = AnalyticsSource.SUBSCRIPTION

    override fun getToolbarColor(): Int = ContextCompat.getColor(this, R.color.gray6)

    override fun getMenuKey(): String = MenuFragment.MENU_KEY_SUBSCRIPTION

    override fun showsActionBarItems(): Boolean {
        return true
    }
}
