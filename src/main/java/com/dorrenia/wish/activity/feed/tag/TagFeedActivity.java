/*
 * Sets up the tag feed screen: it pairs a TagFeedFragment with a MainPagePresenter and reads the
 * feed's inputs from the launching Intent's extras. The fragment pulls the tag id, the campaign
 * click source and the query parameters through the getters here. The remaining overrides fix the
 * screen's analytics source, impression screen, bottom tab and drawer behaviour. The action bar
 * title also comes from an extra.
 */
package com.dorrenia.wish.activity.feed.tag;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.util2.EnumUtils;

import java.util.HashMap;

public class TagFeedActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new TagFeedFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }

    public FeedFilter.ClickSource getCampaignClickSource() {
        // The click source is sent as an int and defaults to NONE's value when the extra is
        // missing. A null result from the enum lookup also falls back to NONE, so callers never
        // get null.
        FeedFilter.ClickSource clickSource = (FeedFilter.ClickSource) EnumUtils.fromValue(FeedFilter.ClickSource.class, getIntent().getIntExtra("ExtraCampaignClickSource", FeedFilter.ClickSource.NONE.getValue()));
        return clickSource != null ? clickSource : FeedFilter.ClickSource.NONE;
    }

    public HashMap<String, String> getQueryParams() {
        // This returns null when the extra is absent. The cast is unchecked, so a serialized value
        // of another map type only fails later, where its entries are used.
        return (HashMap) getIntent().getSerializableExtra("ExtraQueryParams");
    }

    public String getTagId() {
        return getIntent().getStringExtra("ExtraTagId");
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.TAG;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.FEED;
    }

    @Override
    public int getBottomNavigationTabIndex() {
        // Tab index 1 is the bottom navigation tab highlighted while this screen is shown.
        return 1;
    }

    @Override
    public String getActionBarTitle() {
        // The title comes from the title extra when it is present; otherwise the app name is used.
        return getIntent().getStringExtra("ExtraTitle") != null ? getIntent().getStringExtra("ExtraTitle") : getString(R.string.app_name);
    }

    @Override
    public boolean isDrawerEnabled() {
        return true;
    }
}
