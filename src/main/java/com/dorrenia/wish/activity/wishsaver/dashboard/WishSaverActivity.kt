/*
 * Dashboard screen for the Wish Saver feature, showing WishSaverDashboardFragment under a themed
 * action bar with a back button. It supplies the analytics source, impression event, title and
 * menu key that the base activity reads. getLandingTabType lets the fragment pick its starting tab
 * from the launch intent.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import androidx.core.content.res.ResourcesCompat
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.analytics.AnalyticsContext.AnalyticsSource
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.actionbar.ActionBarItem
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.WishSaverTheme
import com.dorrenia.wish.auth.menu.MenuFragment
import com.dorrenia.wish.model.WishSaverDashboardSpec
import com.dorrenia.wish.util2.EnumUtils

class WishSaverActivity : BaseActivity2() {
    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        super.initializeActionBarManager(actionBarManager)
        actionBarManager.setBarTheme(WishSaverTheme())

        // The icon is scaled to a square of the title icon size; if the drawable can't be loaded,
        // neither the icon, the title alpha nor the learn-more item is set.
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.wish_saver_icon, null)
        if (icon != null) {
            val size = resources.getDimensionPixelSize(R.dimen.wish_saver_subscription_dashboard_title_icon_size)
            icon.setBounds(0, 0, size, size)
            actionBarManager.setIcon(icon, resources.getDimensionPixelOffset(R.dimen.six_padding))
            actionBarManager.setTitleAlpha(0.05f)
            actionBarManager.addItem(
                ActionBarItem.createLearnMoreItem(
                actionBarManager,
                true,
                false
            ))
        }
    }

    override fun createMainFragment(): WishSaverDashboardFragment {
        return WishSaverDashboardFragment()
    }

    fun getLandingTabType(): WishSaverDashboardSpec.DashboardTab? {
        // With no "ExtraLandingTabType" extra, -1 is handed to the enum lookup, whose result may
        // be null.
        return EnumUtils.fromValue(
            WishSaverDashboardSpec.DashboardTab::class.java,
            intent.getIntExtra("ExtraLandingTabType", -1)
        )
    }

    override fun getAnalyticsSource(): AnalyticsSource? = AnalyticsSource.WISH_SAVER

    override fun getImpressionEvent(): EventTracker.EventName? =
        EventTracker.EventName.IMPRESSION_WISH_SAVER_DASHBOARD

    override fun getActionBarTitle(): String? = getString(R.string.wish_saver_stylized)

    override fun getMenuKey(): String? = MenuFragment.MENU_KEY_WISH_SAVER

    override fun shouldShowBackButton(): Boolean {
        return true
    }
}
