/*
 * Stand-in for the Facebook SDK (facebook-core), a sign-in service that is not rebuilt here: the
 * SDK is never initialised, since a real start always fetches its settings from Facebook's servers.
 * The application id and the limit-event-usage choice are kept on this device.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static final String PREFERENCES = "facebook_sdk";
    private static final String LIMIT_EVENT_USAGE = "limit_event_usage";

    private static volatile String applicationId;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void setApplicationId(String appId) {
        applicationId = appId;
    }

    public static void setLimitEventAndDataUsage(Context context, boolean limitEventUsage) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit().putBoolean(LIMIT_EVENT_USAGE, limitEventUsage).apply();
    }

    public static boolean getLimitEventAndDataUsage(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(LIMIT_EVENT_USAGE, false);
    }
}
