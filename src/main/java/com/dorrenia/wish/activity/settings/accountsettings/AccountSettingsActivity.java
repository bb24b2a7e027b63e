/*
 * Hosts the account settings screen by pairing AccountSettingsFragment as the main fragment with
 * AccountSettingsActionsFragment as the presenter, and supplies the analytics source, impression
 * screen, title and toolbar settings the base activity asks for.
 */
package com.dorrenia.wish.activity.settings.accountsettings;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

public class AccountSettingsActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new AccountSettingsFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        // A new presenter per activity; its logout and deactivateAccount methods are what the
        // list's logout and deactivate rows trigger.
        return new AccountSettingsActionsFragment();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.ACCOUNT_SETTINGS;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.ACCOUNT_SETTINGS;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.account_settings);
    }

    @Override
    public int getToolbarColor() {
        return getResources().getColor(R.color.gray6);
    }

    @Override
    public int getToolbarType() {
        return 4;
    }
}
