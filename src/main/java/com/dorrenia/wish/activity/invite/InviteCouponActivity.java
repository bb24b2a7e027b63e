/*
 * Hosts InviteCouponFragment and names its analytics source and impression event. Once the screen
 * is ready, it closes when no user is logged in. Otherwise it records that the invite screen was
 * seen and tracks a badge-section event.
 */
package com.dorrenia.wish.activity.invite;

import android.os.Bundle;

import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.menu.MenuFragment;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.util2.PreferenceStore;

public class InviteCouponActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new InviteCouponFragment();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.INVITE_COUPON;
    }

    @Override
    public EventTracker.EventName getImpressionEvent() {
        return EventTracker.EventName.IMPRESSION_INVITE_BY_COUPON;
    }

    /**
     * Returns the logged-in user's name, or null when nobody is logged in; the user is looked up
     * once for the check and again for the name.
     */
    public String getCategory() {
        if (AppConfig.getInstance().getLoggedInUser() != null) {
            return AppConfig.getInstance().getLoggedInUser().getName();
        }
        return null;
    }

    public String getLogTag() {
        return MenuFragment.INVITE_COUPON_KEY;
    }

    @Override
    public void initializeActivity(Bundle savedInstanceState) {
        super.initializeActivity(savedInstanceState);
        // The login check and tracking are deferred through runWhenReady after the base setup
        // above; without a logged-in user neither the preference nor the event is written.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.getInstance().getLoggedInUser() == null) {
                    closeScreen();
                } else {
                    PreferenceStore.putBoolean("SawInviteCouponScreen", true);
                    AppServices.getInstance().trackEvent(AppServices.EventType.BADGE_SECTION_VIEWED, MenuFragment.INVITE_COUPON_KEY, null);
                }
            }
        });
    }

    @Override
    public int getToolbarType() {
        return 4;
    }
}
