/*
 * Hosts the price watch screen. It supplies the presenter and the PriceWatchFragment as main
 * fragment, plus the action bar title, analytics page type, tracking name, gray background color
 * and navigation index. The launching intent decides whether a back arrow is shown.
 * setWishBlueBackground is public so the fragment can recolor the content area once the activity
 * is ready.
 */
package com.dorrenia.wish.activity.pricewatch;

import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.auth.config.Constants;

public class PriceWatchActivity extends BaseActivity2 {

    @Override
    protected PriceWatchPresenter createPresenter() {
        return new PriceWatchPresenter();
    }

    @Override
    public void initializeActionBarManager(ActionBarManager actionBarManager) {
        super.initializeActionBarManager(actionBarManager);
        // The default of false means intents without the extra keep whatever home button mode the
        // superclass set up.
        if (getIntent().getBooleanExtra("ExtraShowBackButton", false)) {
            actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW);
        }
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new PriceWatchFragment();
    }

    public void setWishBlueBackground() {
        View contentView = findViewById(R.id.base_activity_content);
        // When no view with this id exists yet, the color change is skipped instead of throwing.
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
        // The title is read through the application instance rather than this activity's
        // resources.
        return WishApplication.getInstance().getString(R.string.price_watch);
    }

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.gray7);
    }

    public String getTrackingName() {
        return Constants.PRICE_WATCH_TRACKING_NAME;
    }

    @Override
    public int getNavigationIndex() {
        return 4;
    }
}
