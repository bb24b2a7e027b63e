/*
 * Settings screen for data control: it pairs DataControlSettingsFragment as main content with
 * DataControlPresenter, and supplies the analytics page type, the data-control title string and
 * toolbar type 4 to the base activity.
 */
package com.dorrenia.wish.activity.settings.datacontrol;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

public class DataControlSettingsActivity extends BaseActivity2 {

    @Override
    protected BaseMainFragment createMainFragment() {
        return new DataControlSettingsFragment();
    }

    /**
     * The fragment reaches this presenter through withMainFragment, where it is used as a
     * DataControlPresenter.
     */
    @Override
    protected MainPresenter createPresenter() {
        return new DataControlPresenter();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getPageType() {
        return AnalyticsContext.AnalyticsSource.DATA_CONTROL_SETTINGS;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.data_control);
    }

    @Override
    public int getToolbarType() {
        return 4;
    }
}
