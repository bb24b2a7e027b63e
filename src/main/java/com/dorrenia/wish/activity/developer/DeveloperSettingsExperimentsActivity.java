/*
 * Hosts the experiments screen: pairs an ExperimentsFragment with a DeveloperSettingsPresenter,
 * the presenter the adapter later asks to store overrides, hides the bottom bar, uses toolbar type
 * 4 and a fixed "Experiments" title.
 */
package com.dorrenia.wish.activity.developer;

import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.SimpleBaseFragment;

public class DeveloperSettingsExperimentsActivity extends SimpleBaseFragment {

    /**
     * Declared with the concrete presenter type; the adapter's main-fragment callback expects a
     * DeveloperSettingsPresenter.
     */
    @Override
    protected DeveloperSettingsPresenter createPresenter() {
        return new DeveloperSettingsPresenter();
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new ExperimentsFragment();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.DEVELOPER_SETTINGS_EXPERIMENTS;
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
        return "Experiments";
    }
}
