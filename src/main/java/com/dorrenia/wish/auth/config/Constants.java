/*
 * Holds only static string constants; the private constructor keeps the class from being
 * instantiated.
 */
package com.dorrenia.wish.auth.config;

/**
 * Names under which screens are tracked and logged.
 */
public final class Constants {
    public static final String PRICE_WATCH_TRACKING_NAME = "price_watch";
    public static final String DAILY_LOGIN_BONUS_LOG_NAME = "daily_login_bonus";
    public static final String APPLY_PROMO_TAG = "apply_promo";

    private Constants() {
    }
}
