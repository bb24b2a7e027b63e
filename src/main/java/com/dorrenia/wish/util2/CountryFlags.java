/*
 * Finds flag drawables by the naming rule "flag_" plus the lower-cased country code, and reads the
 * default locale's country and language.
 */
package com.dorrenia.wish.util2;

import com.dorrenia.wish.application.WishApplication;

import java.util.Locale;

public class CountryFlags {
    public static int getFlagResourceId(String countryCode) {
        // A null code becomes an empty name. getIdentifier returns 0 when no drawable matches, so
        // "US" looks up flag_us and an unknown code gives 0.
        String drawable = countryCode != null ? "flag_" + countryCode.toLowerCase() : "";
        return WishApplication.getInstance().getResources().getIdentifier(drawable, "drawable", WishApplication.getInstance().getPackageName());
    }

    /**
     * Flags can be shown when the app carries a flag for the device's country.
     */
    public static boolean isEnabled() {
        return getFlagResourceId(Locale.getDefault().getCountry()) != 0;
    }

    public static boolean isJapanese() {
        return isLanguage("ja");
    }

    private static boolean isLanguage(String targetLanguage) {
        Locale locale = Locale.getDefault();
        return (locale != null & locale.getLanguage() != null) && locale.getLanguage().startsWith(targetLanguage);
    }
}
