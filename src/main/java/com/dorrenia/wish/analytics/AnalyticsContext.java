/*
 * Holds one process-wide set of values that screens set and that trackRequest copies onto each API
 * request as underscore-prefixed parameters. A value stays in place until its setter replaces it.
 * Nothing here clears it, and a setter given null removes that parameter from later requests.
 * Every method is synchronized on the single instance, so a request never sees an order half
 * written.
 */
package com.dorrenia.wish.analytics;

import com.dorrenia.wish.api.ApiRequest;

/**
 * What the user is looking at: the screen's analytics source, the product and the search query
 * last opened. Every API request carries them, so the server can tell where a call came from.
 */
public class AnalyticsContext {
    public enum AnalyticsSource {
        ACCOUNT_SETTINGS,
        BRAND,
        BRANDED_CATEGORIES,
        BRANDED_FEED,
        BUYER_GUARANTEE,
        CHANGE_EMAIL,
        CHANGE_ID_NUMBER,
        CHANGE_PASSWORD,
        CHANGE_PHONE_NUMBER,
        COMMERCE_AUCTION,
        COMMERCE_CASH,
        COMMERCE_CASH_CART,
        COMMERCE_CASH_TERMS,
        COMMERCE_LOAN_CART,
        COMMERCE_LOAN_LEARN_MORE,
        CROSS_PROMO,
        DAILY_LOGIN_BONUS,
        DATA_CONTROL_SETTINGS,
        DEVELOPER_SETTINGS,
        DEVELOPER_SETTINGS_EXPERIMENTS,
        EMAIL_NOTIFICATION_SETTINGS,
        EMPTY_CART,
        ENGAGEMENT_REWARD_CASH_OUT_INFO,
        FEED_SETTINGS,
        INVITE_COUPON,
        MERCHANT,
        MERCHANT_NEW,
        MORE,
        NEW_USER_MYSTERY_BOX,
        NOTIFICATIONS,
        NOTIFICATION_SETTINGS,
        ONE_CLICK_BUY,
        PRICE_WATCH,
        PUSH_NOTIFICATION_SETTINGS,
        SEARCH,
        SIGNUP_FREE_GIFT,
        SIGNUP_UPDATE_PROFILE,
        STORE_UPSELL,
        SUBSCRIPTION,
        TAG,
        TEXT_VIEWER,
        UPDATE_PROFILE,
        UserList,
        WISH_SAVER,
        WISH_STORY
    }

    public enum PageType {
        DAILY_LOGIN_BONUS
    }

    /**
     * Created eagerly. getInstance always returns this one object.
     */
    private static final AnalyticsContext INSTANCE = new AnalyticsContext();

    private AnalyticsSource source;
    private String productId;
    private String searchQuery;
    private String paymentMode;
    private String transactionId;
    /**
     * Boxed, and set only by setOrderInfo.
     */
    private Double cartAmount;
    private String launchLink;
    private String referrer;

    public static AnalyticsContext getInstance() {
        return INSTANCE;
    }

    public synchronized void setSource(AnalyticsSource source) {
        this.source = source;
    }

    public synchronized void setProductId(String productId) {
        this.productId = productId;
    }

    public synchronized void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * The last order placed: how it was paid, its transaction and its amount.
     */
    public synchronized void setOrderInfo(String paymentMode, String transactionId, double cartAmount) {
        this.paymentMode = paymentMode;
        this.transactionId = transactionId;
        this.cartAmount = cartAmount;
    }

    /**
     * The link the app was launched with (a deep link or a notification's link).
     */
    public synchronized void trackLaunch(android.net.Uri launchLink) {
        // Stored as text and kept until the next launch replaces it.
        this.launchLink = launchLink.toString();
    }

    /**
     * The app or page that opened the app; null when it is not known.
     */
    public synchronized void track(android.net.Uri referrer) {
        this.referrer = referrer != null ? referrer.toString() : null;
    }

    /**
     * Only values that are set are added. The source is lower-cased with Locale.US so the result
     * does not depend on the device language. For example, COMMERCE_CASH is sent as commerce_cash
     * and UserList as userlist.
     */
    public synchronized void trackRequest(ApiRequest request) {
        if (source != null) {
            request.addParameter("_source", source.name().toLowerCase(java.util.Locale.US));
        }
        if (productId != null) {
            request.addParameter("_product_id", productId);
        }
        if (searchQuery != null) {
            request.addParameter("_search_query", searchQuery);
        }
        if (launchLink != null) {
            request.addParameter("_launch_url", launchLink);
        }
        if (referrer != null) {
            request.addParameter("_referrer", referrer);
        }
        // The three order values travel together, and the transaction id decides whether any of
        // them are sent.
        if (transactionId != null) {
            request.addParameter("_transaction_id", transactionId);
            request.addParameter("_payment_mode", paymentMode);
            request.addParameter("_cart_amount", cartAmount);
        }
    }
}
