/*
 * Activity for the change-email screen that pairs ChangeEmailMainFragment as its content with
 * ChangeEmailFragment as the presenter that sends requests. It also supplies the analytics source,
 * toolbar type and title.
 */
package com.dorrenia.wish.activity.settings.changeemail;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.analytics.AnalyticsContext;

public class ChangeEmailActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new ChangeEmailMainFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new ChangeEmailFragment();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.CHANGE_EMAIL;
    }

    @Override
    public int getToolbarType() {
        return 4;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.change_email);
    }
}
