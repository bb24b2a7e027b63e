package com.dorrenia.wish.activity.wishsaver.dashboard

import androidx.core.content.res.ResourcesCompat
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.analytics.AnalyticsContext.AnalyticsSource
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.actionbar.ActionBarItem
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.auth.actionbar.ActionBarStyle
import com.dorrenia.wish.auth.menu.MenuFragment
import com.dorrenia.wish.model.SaverDashboardSpec
import com.dorrenia.wish.util2.EnumUtils

class WishSaverActivity : BaseActivity2() {
    override fun configureActionBar(actionBarManager: ActionBarManager) {
        super.configureActionBar(actionBarManager)
        actionBarManager.setStyle(ActionBarStyle())

        // If the drawable can't be loaded, the icon, title alpha and learn-more item are all
        // skipped, and only the base configuration and style apply.
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.wish_saver_icon, null)
        if (icon != null) {
            val size = resources.getDimensionPixelSize(R.dimen.wish_saver_subscription_dashboard_title_icon_size)
            // Square bounds sized by the title icon dimension, from 0,0 to size,size.
            icon.setBounds(0, 0, size, size)
            actionBarManager.setIcon(icon, resources.getDimensionPixelOffset(R.dimen.six_padding))
            // With the icon shown, the title text is drawn at 5% alpha.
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

    /**
     * The extra defaults to -1 when it is absent. The result is nullable, so callers must handle
     * having no landing tab.
     */
    fun getLandingTabType(): SaverDashboardSpec.DashboardTab? {
        return EnumUtils.fromValue(
            SaverDashboardSpec.DashboardTab::class.java,
            intent.getIntExtra("ExtraLandingTabType", -1)
        )
    }

    override val pageType: AnalyticsSource?
        get() = AnalyticsSource.WISH_SAVER

    override val impressionEvent: EventTracker.EventName?
        get() = EventTracker.EventName.IMPRESSION_WISH_SAVER_DASHBOARD

    override val actionBarTitle: String?
        get() = getString(R.string.wish_saver_stylized)

    override val menuKey: String?
        get() = MenuFragment.MENU_KEY_WISH_SAVER

    override fun shouldShowBackButton(): Boolean {
        return true
    }
}
