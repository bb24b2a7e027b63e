/*
 * Hosts a brand-filtered feed screen. It gives the base activity a BrandFeedFragment and a
 * MainPagePresenter, and carries the brand as a parcelable FeedTarget in its intent. The fragment
 * reads that target back through getBrandFilter. The other overrides set the analytics source,
 * impression screen, action bar title and enabled menus.
 */
package com.dorrenia.wish.activity.feed.brand;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.data.model.FeedTarget;
import com.dorrenia.wish.util2.IntentUtils;

public class BrandFeedActivity extends BaseActivity2 {
    /**
     * Intent extra key under which the starting code puts the FeedTarget that getBrandFilter
     * reads.
     */
    public static String extraBrandFilter = "ExtraBrandFilter";

    @Override
    protected BaseMainFragment createMainFragment() {
        return new BrandFeedFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }

    public FeedTarget getBrandFilter() {
        // Called by BrandFeedFragment once its view is created; the value comes from the intent
        // that started this activity.
        return (FeedTarget) IntentUtils.getParcelableExtra(getIntent(), extraBrandFilter);
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.BRAND;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.FEED;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.app_name);
    }

    public boolean isSearchMenuEnabled() {
        return true;
    }

    public boolean isCartMenuEnabled() {
        return true;
    }

    public int getNavigationMode() {
        return 1;
    }

    public String getActionBarSubtitle() {
        return null;
    }
}
