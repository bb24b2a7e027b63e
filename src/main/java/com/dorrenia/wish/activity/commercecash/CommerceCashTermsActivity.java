/*
 * Defines the commerce cash terms and conditions screen. It supplies the screen's title and
 * analytics source, and overrides factory methods to build the terms presenter and fragment.
 */
package com.dorrenia.wish.activity.commercecash;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.SimpleBaseFragment;

public class CommerceCashTermsActivity extends SimpleBaseFragment {
    @Override
    public String getActionBarTitle() {
        // The title string is resolved through the application instance, not through a local
        // Context.
        return WishApplication.getInstance().getString(R.string.terms_and_conditions);
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.COMMERCE_CASH_TERMS;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new CommerceCashTermsPresenter();
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new CommerceCashTermsFragment();
    }
}
