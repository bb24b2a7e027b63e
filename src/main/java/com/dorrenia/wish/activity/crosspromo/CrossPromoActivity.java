/*
 * Drawer screen that lists other apps. It pairs a CrossPromoFragment with a CrossPromoPresenter,
 * titles itself with the more_apps string and identifies itself to the drawer menu by the
 * cross-promo menu key.
 */
package com.dorrenia.wish.activity.crosspromo;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.DrawerActivity;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.menu.MenuFragment;

public class CrossPromoActivity extends DrawerActivity {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new CrossPromoFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new CrossPromoPresenter();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.CROSS_PROMO;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.more_apps);
    }

    @Override
    public String getMenuKey() {
        return MenuFragment.CROSS_PROMO_MENU_KEY;
    }

    @Override
    public int getNavigationIndex() {
        // Fixed value 4 reported as this screen's navigation index.
        return 4;
    }
}
