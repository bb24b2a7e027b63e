/*
 * Sets up the More screen on bottom tab 4, with its own screen key, menu key and analytics source.
 */
package com.dorrenia.wish.activity.more;

import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.menu.MenuFragment;
import com.dorrenia.wish.auth.navigation.Constants;

/**
 * Hosts the menu fragment as its main screen, with no action bar items.
 */
public class MoreActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new MenuFragment();
    }

    @Override
    protected boolean showsActionBarItems() {
        return false;
    }

    @Override
    public int getBottomNavigationTabIndex() {
        // Index 4 is also what NotificationsActivity returns, so both screens report the same
        // bottom tab.
        return 4;
    }

    @Override
    public String getScreenKey() {
        return Constants.SCREEN_MORE;
    }

    @Override
    public String getMenuKey() {
        return MenuFragment.MENU_KEY_MORE;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.MORE;
    }
}
