/*
 * Hosts the developer settings screen by giving the shared base a DeveloperSettingsFragment and a
 * DeveloperSettingsPresenter, hiding the bottom bar, using toolbar type 4 and the developer
 * settings string as title. After the base initializes, it schedules an access check that closes
 * the screen unless the user is logged in and the profile reports an employee.
 */
package com.dorrenia.wish.activity.developer;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;

public class DeveloperSettingsActivity extends SimpleBaseFragment {

    @Override
    protected BaseMainFragment createMainFragment() {
        return new DeveloperSettingsFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new DeveloperSettingsPresenter();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.DEVELOPER_SETTINGS;
    }

    @Override
    public boolean showsBottomBar() {
        return false;
    }

    @Override
    public int getToolbarType() {
        return 4;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.developer_settings);
    }

    @Override
    public void initializeActivity(Bundle savedInstanceState) {
        // The base initialization runs before the check is scheduled.
        super.initializeActivity(savedInstanceState);
        // The check is handed to runWhenReady rather than run inline, so it waits for the base to
        // report readiness; failing either the login test or the employee test alone is enough to
        // call closeScreen.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                // Only logged-in employees may stay on this screen
                if (!AuthenticationDataCenter.getInstance().isLoggedIn() ||
                        !ProfileDataCenter.getInstance().isEmployee()) {
                    closeScreen();
                }
            }
        });
    }
}
