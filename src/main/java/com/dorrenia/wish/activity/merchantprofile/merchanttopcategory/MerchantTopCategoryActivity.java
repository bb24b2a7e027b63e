/*
 * Opens the store's top-category feed by building a MerchantTopCategoryFragment as its main screen
 * with a MainPagePresenter. It also exposes the tag ids and request id carried by the launching
 * Intent, which the fragment reads once this activity is ready.
 */
package com.dorrenia.wish.activity.merchantprofile.merchanttopcategory;

import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.MainPagePresenter;

import java.util.ArrayList;

public class MerchantTopCategoryActivity extends BaseActivity2 {
    /**
     * Intent extra keys: a caller puts a string list under the first and a string under the second
     * so that getTagIds and getRequestId can return them.
     */
    public static String extraTagIdsKey = "ExtraTagIds";
    public static String extraRequestIdKey = "ExtraRequestId";

    @Override
    protected BaseMainFragment createMainFragment() {
        return new MerchantTopCategoryFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }

    @Override
    public boolean canGoBack()
    {
        return true;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.FEED;
    }

    @Override
    public int getBottomNavigationTabIndex() {
        return 1;
    }

    @Override
    public String getMenuKey() {
        return null;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.MERCHANT;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.store);
    }

    public ArrayList<String> getTagIds() {
        Intent intent = getIntent();
        // Returns null when the Intent has no such extra, and the fragment treats null the same as
        // an empty list.
        return intent.getStringArrayListExtra(extraTagIdsKey);
    }

    public String getRequestId() {
        Intent intent = getIntent();
        return intent.getStringExtra(extraRequestIdKey);
    }
}
