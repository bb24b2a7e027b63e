/*
 * Picks the user's country code from the profile, falling back to the device locale.
 */
package com.dorrenia.wish.data.manager;

import com.dorrenia.wish.data.datacenter.ProfileDataCenter;

import java.util.Locale;

/**
 * The user's country: the one their profile names, else the device's.
 */
public class LocaleManager {
    private static final LocaleManager instance = new LocaleManager();

    public static LocaleManager getInstance() {
        return instance;
    }

    public String getCountryCode() {
        String countryCode = ProfileDataCenter.getInstance().getCountryCode();
        // An empty profile code counts as missing; the device fallback may itself be an empty
        // string.
        return countryCode != null && !countryCode.isEmpty() ? countryCode : Locale.getDefault().getCountry();
    }
}
