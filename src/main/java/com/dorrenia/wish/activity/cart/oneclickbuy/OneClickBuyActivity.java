/*
 * Sets up the cart screen for one-click buy by overriding CartActivity hooks. It supplies
 * OneClickBuyCartFragment as the main fragment and a OneClickBuyFragment as the presenter. The
 * screen slides up, allows back navigation and hides the toolbar. It uses a transparent status bar
 * and background, and tags analytics with the one-click buy source.
 */
package com.dorrenia.wish.activity.cart.oneclickbuy;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.actionbar.ActionBarManager;

public class OneClickBuyActivity extends CartActivity {
    @Override
    protected void onConfigureLayout(ActionBarManager actionBarManager) {
        super.onConfigureLayout(actionBarManager);

        // getWindow can return null when the activity has no window, so the status bar color is
        // set only when one exists.
        if (getWindow() != null) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new OneClickBuyCartFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new OneClickBuyFragment();
    }

    @Override
    protected BaseActivity.AnimationType getAnimationType() {
        return BaseActivity.AnimationType.SLIDE_UP;
    }

    @Override
    public boolean allowsBackNavigation() {
        return true;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.ONE_CLICK_BUY;
    }

    @Override
    public boolean showsToolbar() {
        return false;
    }

    @Override
    public int getBackgroundColor() {
        return ContextCompat.getColor(getBaseContext(), R.color.transparent);
    }
}
