/*
 * Hosts the commerce cash screen. It styles the action bar and shows a back arrow when the
 * launching intent asks for one. It reports fixed values for navigation index, title, screen key,
 * impression screen and analytics source. It builds its presenter and main fragment through
 * overridden factory methods. getDefaultTab reads an optional tab selection from the same intent.
 */
package com.dorrenia.wish.activity.commercecash;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.commercecash.CommerceCashFragment.TabType;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.auth.navigation.Constants;

public class CommerceCashActivity extends BaseActivity2 {
    @Override
    protected void initializeActivity(Bundle savedInstanceState) {
        // The base setup runs first, so the header style and bar theme set below are applied after
        // anything the base class configures.
        super.initializeActivity(savedInstanceState);
        getActionBarManager().setHeaderStyle(new BarTheme.ActionBarStyleBase());
        getActionBarManager().setBarTheme(BarTheme.createDefault());
    }

    @Override
    public void initializeActionBarManager(ActionBarManager actionBarManager) {
        super.initializeActionBarManager(actionBarManager);
        // A missing extra reads as false, so the base class's home button mode is kept unless the
        // intent sets ExtraShowActionBarBack to true.
        if (getIntent().getBooleanExtra("ExtraShowActionBarBack", false)) {
            actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW);
        }
    }

    @Override
    public int getNavigationIndex() {
        return 4;
    }

    @Override
    public String getActionBarTitle() {
        // The app name fills the format argument of the commerce_cash string resource.
        return getString(R.string.commerce_cash, WishApplication.getAppName());
    }

    @Override
    public String getScreenKey() {
        return Constants.KEY_COMMERCE_CASH;
    }

    /**
     * Returns null when the intent carries no "ExtraDefaultTab" extra, leaving tab choice to the
     * caller. When the extra is present, its int goes to TabType.fromValue, with -1 as the fallback if
     * the stored value is not an int.
     */
    public TabType getDefaultTab() {
        if (getIntent().hasExtra("ExtraDefaultTab")) {
            return TabType.fromValue(getIntent().getIntExtra("ExtraDefaultTab", -1));
        }
        return null;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.COMMERCE_CASH;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.COMMERCE_CASH;
    }

    @Override
    protected MainPresenter createPresenter() {
        // Returns a new presenter on every call.
        return new CommerceCashPresenter();
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        // Returns a new fragment on every call.
        return new CommerceCashFragment();
    }
}
