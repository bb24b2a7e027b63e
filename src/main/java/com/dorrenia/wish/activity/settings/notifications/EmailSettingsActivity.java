/*
 * Email variant of the notification settings screen: it reuses NotificationSettingsActivity's
 * presenter setup but builds the fragment for the EMAIL channel, with its own page type and title.
 */
package com.dorrenia.wish.activity.settings.notifications;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.model.NotificationPreference;

public class EmailSettingsActivity extends NotificationSettingsActivity {

    @Override
    protected BaseMainFragment createMainFragment() {
        // Logs the impression event each time the base activity asks for the main fragment.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_EMAIL_NOTIFICATION_SETTINGS);
        return NotificationSettingsFragment.newInstance(NotificationPreference.Channel.EMAIL);
    }

    @Override
    public AnalyticsContext.AnalyticsSource getPageType() {
        return AnalyticsContext.AnalyticsSource.EMAIL_NOTIFICATION_SETTINGS;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.email_settings);
    }

    @Override
    public int getToolbarType() {
        return 4;
    }
}
