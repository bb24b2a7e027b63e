/*
 * Hosts the profile-editing screen: the base class asks it for the fragment and presenter to pair,
 * and it supplies the toolbar, title, navigation index and analytics page type.
 */
package com.dorrenia.wish.activity.profile.update;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.SimpleBaseFragment;

public class UpdateProfileActivity extends SimpleBaseFragment {
    @Override
    protected BaseMainFragment createMainFragment() {
        // Logs the impression as a side effect of building the fragment, so each fragment creation
        // records exactly one event.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_UPDATE_PROFILE);
        return new UpdateProfileFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new UpdateProfilePresenter();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getPageType() {
        return AnalyticsContext.AnalyticsSource.UPDATE_PROFILE;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public String getActionBarTitle() {
        // Looked up from resources on every call, so the title follows the current locale.
        return getString(R.string.update_profile);
    }

    @Override
    public int getNavigationIndex() {
        return 4;
    }

    /**
     * Leaves the form without saving (the user confirmed it).
     */
    public void leaveScreen() {
        finish();
    }
}
