/*
 * Holds one string constant and cannot be instantiated; its value equals config's
 * DAILY_LOGIN_BONUS_LOG_NAME.
 */
package com.dorrenia.wish.auth.tracking;

/**
 * Tags of tracked app events (AppServices.trackEvent).
 */
public final class Constants {
    /** The daily login bonus badge section, viewed once (BADGE_SECTION_VIEWED). */
    public static final String BADGE_SECTION_ID = "daily_login_bonus";

    private Constants() {
    }
}
