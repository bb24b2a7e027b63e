/*
 * Activity that hosts AuthorizedBrandsFeedFragment under a light action bar with a back arrow,
 * titled with the brands string. It reports the AUTHORIZED_BRANDS screen and has no bottom
 * navigation.
 */
package com.dorrenia.wish.activity.feed.newbranded

import com.dorrenia.home.R
import com.dorrenia.wish.device.Screen
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.BarTheme

class AuthorizedBrandsFeedActivity : BaseActivity2() {

    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        // The base setup runs first, so the theme and home button set below replace whatever it
        // applied.
        super.initializeActionBarManager(actionBarManager)

        actionBarManager.setBarTheme(BarTheme.createLight())
        actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW)
    }

    override fun createMainFragment(): BaseMainFragment<*> {
        return AuthorizedBrandsFeedFragment()
    }

    override fun getImpressionScreen(): Screen {
        return Screen.AUTHORIZED_BRANDS
    }

    override fun getActionBarTitle(): String? {
        return getString(R.string.brands)
    }

    fun hasBottomNavigation(): Boolean {
        return false
    }
}
