/*
 * Stand-in for the Facebook SDK's AppEventsConstants (facebook-core): the names of the app events
 * and parameters the shop reports.
 */
package com.facebook.appevents;

public final class AppEventsConstants {
    /**
     * Values differ from the SDK's, whose names start with fb_.
     */
    public static final String EVENT_NAME_COMPLETED_REGISTRATION = "completed_registration";
    public static final String EVENT_NAME_ADDED_TO_WISHLIST = "added_to_wishlist";
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "registration_method";
    public static final String EVENT_PARAM_ORDER_ID = "order_id";
    public static final String EVENT_PARAM_CONTENT_ID = "content_id";
    public static final String EVENT_PARAM_NUM_ITEMS = "num_items";

    private AppEventsConstants() {
    }
}
