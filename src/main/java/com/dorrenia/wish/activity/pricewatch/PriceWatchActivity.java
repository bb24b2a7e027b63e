package com.dorrenia.wish.activity.pricewatch;

import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.auth.config.Constants;

/**
 * Screen that lists the user's price-watched products; content comes from PriceWatchFragment
 * through PriceWatchFragment2.
 */
public class PriceWatchActivity extends BaseActivity2 {

    @Override
    protected PriceWatchFragment2 createPresenter() {
        return new PriceWatchFragment2();
    }

    @Override
    protected void configureToolbar(ActionBarManager actionBarManager) {
        super.configureToolbar(actionBarManager);
        // The back arrow only appears when the launching intent asks for it; it defaults to false.
        if (getIntent().getBooleanExtra("ExtraShowBackButton", false)) {
            actionBarManager.setLeftButton(ActionBarManager.Button.BACK_ARROW);
        }
    }

    @Override
    protected BaseMainFragment createContentFragment() {
        return new PriceWatchFragment();
    }

    /**
     * Has no effect when the content view is not yet available.
     */
    public void setWishBlueBackground() {
        View contentView = getContentView();
        if (contentView != null) {
            contentView.setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.wish_blue));
        }
    }

    @Override
    public AnalyticsContext.AnalyticsSource getPageType() {
        return AnalyticsContext.AnalyticsSource.PRICE_WATCH;
    }

    @Override
    public String getActionBarTitle() {
        return WishApplication.getInstance().getString(R.string.price_watch);
    }

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.gray7);
    }

    @Override
    public String getTrackingName() {
        return Constants.PRICE_WATCH_TRACKING_NAME;
    }

    @Override
    public int getNavigationTabId() {
        // Fixed id of the navigation tab this screen is tied to.
        return 4;
    }
}
