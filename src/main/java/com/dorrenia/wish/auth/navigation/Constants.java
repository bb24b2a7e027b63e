/*
 * Holds only string constants and cannot be instantiated. KEY_SEARCH is defined as SCREEN_SEARCH,
 * so both equal "search"; the other values are all distinct.
 */
package com.dorrenia.wish.auth.navigation;

/**
 * Keys that name a screen (BaseActivity2.getScreenKey); the bottom navigation compares them to
 * tell whether a tab's screen is the one showing.
 */
public final class Constants {
    public static final String SCREEN_BROWSE = "browse";
    public static final String SCREEN_SEARCH = "search";
    public static final String SCREEN_CART = "cart";
    public static final String SCREEN_MORE = "more";
    public static final String KEY_SEARCH = SCREEN_SEARCH;
    public static final String KEY_COMMERCE_CASH = "commerce_cash";

    private Constants() {
    }
}
