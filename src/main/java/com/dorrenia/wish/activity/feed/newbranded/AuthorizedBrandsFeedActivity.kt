package com.dorrenia.wish.activity.feed.newbranded

import com.dorrenia.home.R
import com.dorrenia.wish.device.Screen
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.BarTheme

/**
 * Brand list screen with a light bar, back arrow and no bottom navigation.
 */
class AuthorizedBrandsFeedActivity : BaseActivity2() {

    /**
     * The base setup runs first, so the theme and icon set here override whatever it applied.
     */
    override fun setupActionBar(actionBarManager: ActionBarManager) {
        super.setupActionBar(actionBarManager)

        actionBarManager.setBarTheme(BarTheme.createLight())
        actionBarManager.setNavigationIcon(ActionBarManager.NavigationIcon.BACK_ARROW)
    }

    override fun createMainFragment(): BaseMainFragment<*> {
        return AuthorizedBrandsFeedFragment()
    }

    override fun getScreen(): Screen {
        return Screen.AUTHORIZED_BRANDS
    }

    override fun getActionBarTitle(): String? {
        return getString(R.string.brands)
    }

    override fun hasBottomNavigation(): Boolean {
        return false
    }
}
