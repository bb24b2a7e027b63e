/*
 * Ties the currency screen together: CurrencySettingsFragment is the main fragment that shows the
 * form, and ChangeCurrencyFragment is the presenter that loads the currency list and saves the
 * choice. The action bar reads "change currency".
 */
package com.dorrenia.wish.activity.settings.changecurrency;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

/**
 * Currency settings: the list and the save request run in ChangeCurrencyFragment, the screen is
 * CurrencySettingsFragment.
 */
public class ChangeCurrencyActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new CurrencySettingsFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new ChangeCurrencyFragment();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.change_currency);
    }
}
