/*
 * Hosts the commerce loan learn-more screen. It supplies a CommerceLoanLearnMoreFragment as its
 * main fragment and a CommerceLoanLearnMorePresenter as its presenter, tags analytics with the
 * learn-more source and titles the action bar from the learn_more string.
 */
package com.dorrenia.wish.activity.commerceloan;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.SimpleBaseFragment;

public class CommerceLoanLearnMoreActivity extends SimpleBaseFragment {

    @Override
    protected BaseMainFragment createMainFragment() {
        return new CommerceLoanLearnMoreFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new CommerceLoanLearnMorePresenter();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.COMMERCE_LOAN_LEARN_MORE;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.learn_more);
    }
}
