/*
 * Hosts the change-phone-number screen by giving the shared activity base a PhoneNumberPresenter
 * instance as its main fragment and a ChangePhoneNumberPresenter for the reset-key request. It
 * also supplies the title, toolbar type 4 and the CHANGE_PHONE_NUMBER analytics source. No
 * impression screen is set here.
 */
package com.dorrenia.wish.activity.settings.changephonenumber;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

public class ChangePhoneNumberActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new PhoneNumberPresenter<>();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new ChangePhoneNumberPresenter();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.change_phone_number);
    }

    @Override
    public int getToolbarType() {
        return 4;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.CHANGE_PHONE_NUMBER;
    }
}
