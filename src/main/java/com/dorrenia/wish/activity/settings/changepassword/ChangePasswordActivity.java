/*
 * Hosts the change-password screen by giving the shared activity base its parts. These are a
 * ChangePasswordFragment as the main fragment, a ChangePasswordPresenter for the request, the
 * title string and toolbar type 4. It also reports the CHANGE_PASSWORD analytics source together
 * with the RESET_PASSWORD impression screen.
 */
package com.dorrenia.wish.activity.settings.changepassword;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

public class ChangePasswordActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new ChangePasswordFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.change_password);
    }

    @Override
    public int getToolbarType() {
        // Same toolbar type as the change-phone-number activity returns.
        return 4;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.CHANGE_PASSWORD;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.RESET_PASSWORD;
    }
}
