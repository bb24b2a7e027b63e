/*
 * Screen shell for the buyer guarantee page: it plugs the page's parts into the base screen. It
 * reports the analytics page type, creates BuyerGuaranteeController as the presenter and
 * BuyerGuaranteeFragment as the main content, opens with a slide-up animation, and sets a
 * back-arrow home button.
 */
package com.dorrenia.wish.activity.buyerguarantee;

import com.dorrenia.wish.analytics.AnalyticsContext.AnalyticsSource;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;

public class BuyerGuaranteeActivity extends SimpleBaseFragment {
    public BuyerGuaranteeActivity() {
        super();
    }

    @Override
    public AnalyticsSource getPageType() {
        return AnalyticsSource.BUYER_GUARANTEE;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new BuyerGuaranteeController();
    }

    @Override
    protected BaseActivity.AnimationType getAnimationType() {
        return BaseActivity.AnimationType.SLIDE_UP;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new BuyerGuaranteeFragment();
    }

    @Override
    public void initializeActionBarManager(ActionBarManager actionBarManager) {
        // BuyerGuaranteeFragment.onActivate sets X_ICON on the same manager, so whichever of the
        // two runs last decides the icon shown.
        actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW);
    }
}
