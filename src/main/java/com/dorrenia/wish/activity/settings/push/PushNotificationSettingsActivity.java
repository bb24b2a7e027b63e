/*
 * Runs the push-notification settings screen. It supplies the fragment that lists each setting
 * with a checkbox and the presenter that fetches and saves the settings. It also tags analytics
 * with the push-notification-settings source and titles the action bar from a string resource.
 */
package com.dorrenia.wish.activity.settings.push;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

public class PushNotificationSettingsActivity extends BaseActivity2 {

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.PUSH_NOTIFICATION_SETTINGS;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new PushNotificationSettingsFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        // The presenter fetches the settings and saves each toggle. The fragment reaches it
        // through withMainFragment.
        return new PushNotificationSettingsPresenter();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.push_notifications);
    }

    @Override
    public int getToolbarType() {
        // Toolbar type 4 is the settings screens' toolbar.
        return 4;
    }
}
