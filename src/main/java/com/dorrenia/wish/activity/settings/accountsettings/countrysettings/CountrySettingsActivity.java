/*
 * Hosts CountrySettingsFragment as its main fragment under the "country or region" action bar
 * title.
 */
package com.dorrenia.wish.activity.settings.accountsettings.countrysettings;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;

/**
 * Picks the user's country or region (the account settings row whose link ends in
 * "change-country"); it returns to the settings list, which refreshes the row.
 */
public class CountrySettingsActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new CountrySettingsFragment();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.country_or_region);
    }
}
