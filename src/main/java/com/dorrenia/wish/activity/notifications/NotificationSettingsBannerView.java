/*
 * A clickable banner that logs an impression when its source is set. On click it logs a click
 * event with the same source and opens NotificationSettingsActivity from the host fragment's
 * activity. The constructor inflates the layout and wires the click. setFragment must be called
 * before any click, because the click path goes through that fragment's runWhenReady, and
 * setSource must come first if the click event is to carry a source.
 */
package com.dorrenia.wish.activity.notifications;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.settings.notifications.NotificationSettingsActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;

import java.util.HashMap;

public class NotificationSettingsBannerView<A extends BaseActivity> extends FrameLayout {
    private BaseMainFragment<A> fragment;
    /**
     * Analytics label sent as the "source" extra on both the impression and click events; it is
     * left out of the map when null, so the events then carry an empty extras map.
     */
    private String source;

    public NotificationSettingsBannerView(Context context) {
        super(context);
        initView();
    }

    private void openNotificationSettings() {
        // The event is logged and the activity started only inside the callback, so both wait
        // until the fragment hands over its activity to launch from.
        fragment.runWhenReady(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                HashMap<String, String> extraInfo = new HashMap<>();
                if (source != null) {
                    extraInfo.put("source", source);
                }
                EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_NOTIFICATION_SETTINGS_BANNER, null, extraInfo);

                Intent intent = new Intent();
                intent.setClass(activity, NotificationSettingsActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this view as the root with attach true makes the inflated banner layout a child
        // of this FrameLayout.
        inflater.inflate(R.layout.notification_settings_banner_view, this, true);
        setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.cool_gray6));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationSettings();
            }
        });

        int bannerHeight = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.notification_settings_banner_height);
        setMinimumHeight(bannerHeight);
    }

    public void setSource(String source) {
        // Each call logs another impression event, so the impression count follows the number of
        // calls, not the number of times the banner is drawn.
        this.source = source;

        HashMap<String, String> extraInfo = new HashMap<>();
        if (this.source != null) {
            extraInfo.put("source", this.source);
        }
        EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.IMPRESSION_NOTIFICATION_SETTINGS_BANNER, null, extraInfo);
    }

    public void setFragment(BaseMainFragment<A> fragment) {
        this.fragment = fragment;
    }
}
