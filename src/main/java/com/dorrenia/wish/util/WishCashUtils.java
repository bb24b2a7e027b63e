/*
 * Builds the store credit's display name by putting the app_name string into the commerce_cash
 * string resource. Nothing is cached, so each call reads the current resources.
 */
package com.dorrenia.wish.util;

import android.content.Context;

import com.dorrenia.home.R;

/**
 * Names of the app's store credit.
 */
public final class WishCashUtils {
    private WishCashUtils() {
    }

    /**
     * The credit's name as shown to the user: the app's name followed by "Cash".
     */
    public static String getWishCashLabel(Context context) {
        return context.getString(R.string.commerce_cash, context.getString(R.string.app_name));
    }
}
