/*
 * Push notification settings screen: it builds the fragment for the PUSH channel and a
 * NotificationSettingsPresenter tagged with how the screen was opened. The presenter later sends
 * that source with its preference requests. EmailSettingsActivity extends this class and reuses
 * this presenter setup.
 */
package com.dorrenia.wish.activity.settings.notifications;

import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.NotificationPreference;

public class NotificationSettingsActivity extends BaseActivity2 {

    @Override
    protected BaseMainFragment createMainFragment() {
        return NotificationSettingsFragment.newInstance(NotificationPreference.Channel.PUSH);
    }

    @Override
    protected MainPresenter createPresenter() {
        NotificationSettingsPresenter presenter = new NotificationSettingsPresenter();
        Intent i = getIntent();
        // ACTION_MAIN is checked first, so it wins over a deep-link extra, and with neither the
        // source stays UNKNOWN. For example, an intent with no action that carries only the
        // deep-link URI extra yields DEEPLINK.
        NotificationSettingsPresenter.SourceType source = NotificationSettingsPresenter.SourceType.UNKNOWN;
        if (Intent.ACTION_MAIN.equals(i.getAction())) {
            source = NotificationSettingsPresenter.SourceType.EXTERNAL;
        } else if (i.getParcelableExtra("ExtraSourceDeeplinkUri") != null) {
            source = NotificationSettingsPresenter.SourceType.DEEPLINK;
        }
        // The source is set here, before any load, because the presenter passes it with its
        // fetches and row updates.
        presenter.setSource(source);
        return presenter;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getPageType() {
        return AnalyticsContext.AnalyticsSource.NOTIFICATION_SETTINGS;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.notifications);
    }

    @Override
    public int getToolbarType() {
        return 4;
    }
}
