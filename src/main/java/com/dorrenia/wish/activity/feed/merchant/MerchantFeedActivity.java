/*
 * Hosts a single merchant's store feed. It gives the base activity a MerchantFeedFragment and a
 * MainPagePresenter, and carries the merchant id as a string intent extra. The fragment reads the
 * id back through getMerchantId. The other overrides set the analytics source, impression screen
 * and store title.
 */
package com.dorrenia.wish.activity.feed.merchant;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.MainPagePresenter;

public class MerchantFeedActivity extends BaseActivity2 {
    /**
     * Intent extra key for the merchant id string that getMerchantId reads.
     */
    public static String extraMerchant = "ExtraMerchant";

    @Override
    protected BaseMainFragment createMainFragment() {
        return new MerchantFeedFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }

    public String getMerchantId() {
        return getIntent().getStringExtra(extraMerchant);
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.MERCHANT;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.FEED;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.store);
    }

    public int getNavigationMode() {
        return 1;
    }

    public String getActionBarSubtitle() {
        return null;
    }
}
