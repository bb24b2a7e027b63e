/*
 * Wraps a link string as a parsed Uri and answers questions about it: getType maps the host to a
 * screen, getTargetId reads the first path segment, and each named getter reads one query
 * parameter through getParam. The only mutable state is status, which starts as "none" and is
 * changed through the package-private setStatus once the link has been opened. Derived getters
 * combine these, so getProductId and getProductExtraParameters both depend on getType deciding
 * that the link is a product link.
 */
package com.dorrenia.wish.deeplink;

import android.net.Uri;

import com.dorrenia.wish.application.WishApplication;

/**
 * One of the app's own links, "<scheme>://<host>/<target id>?<params>", for example
 * "dorrenia://home?category_id=blitz_buy__tab". The host names the screen.
 */
public class DeepLink {
    /**
     * The screens a link can name; UNKNOWN covers links with a foreign scheme or a host that the
     * switch in getType does not list.
     */
    public enum DeepLinkType {
        BROWSE,
        NOTIFICATIONS,
        SEARCH,
        WALLET,
        MORE,
        CART,
        PRODUCT,
        DEAL_SPINNER,
        SUBSCRIPTION_BILLING,
        COLLECTION,
        UPDATE_PROFILE,
        CHANGE_EMAIL,
        CHANGE_PASSWORD,
        CHANGE_PHONE_NUMBER,
        CHANGE_ID_NUMBER,
        CHANGE_CURRENCY,
        NOTIFICATION_SETTINGS,
        DATA_CONTROL_SETTINGS,
        FEED_SETTINGS,
        POWER_HOUR_LEARN_MORE,
        BRAND,
        UNKNOWN
    }

    private final String url;
    private final Uri uri;
    private String status = "none";

    public DeepLink(String url) {
        this.url = url;
        // A null url becomes Uri.EMPTY, which has no host, path or query, so the parameter getters
        // answer null or false instead of throwing.
        this.uri = url == null ? Uri.EMPTY : Uri.parse(url);
    }

    public String getUrl() {
        return url;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isAppLink() {
        // Only the scheme is compared, so a web link whose host matches one of the screens below
        // is still not an app link.
        return WishApplication.getDeepLinkScheme().equals(uri.getScheme());
    }

    /**
     * An app link with no host, like "dorrenia://?category_id=x", opens the feed.
     */
    public DeepLinkType getType() {
        if (!isAppLink()) {
            return DeepLinkType.UNKNOWN;
        }
        String host = uri.getHost();
        // Checked before the switch because switching on a null String throws; the empty-host case
        // and the home and browse hosts all land on the feed.
        if (host == null || host.isEmpty() || host.equals("home") || host.equals("browse")) {
            return DeepLinkType.BROWSE;
        }
        // Hosts must match these strings exactly, case included: "Cart" falls to default and gives
        // UNKNOWN.
        switch (host) {
            case "notifications":
                return DeepLinkType.NOTIFICATIONS;
            case "search":
                return DeepLinkType.SEARCH;
            case "wallet":
                return DeepLinkType.WALLET;
            case "more":
                return DeepLinkType.MORE;
            case "cart":
                return DeepLinkType.CART;
            case "product":
                return DeepLinkType.PRODUCT;
            case "deal-spinner":
                return DeepLinkType.DEAL_SPINNER;
            case "subscription-billing":
                return DeepLinkType.SUBSCRIPTION_BILLING;
            case "collection":
                return DeepLinkType.COLLECTION;
            case "update-profile":
                return DeepLinkType.UPDATE_PROFILE;
            case "change-email":
                return DeepLinkType.CHANGE_EMAIL;
            case "change-password":
                return DeepLinkType.CHANGE_PASSWORD;
            case "change-phone-number":
                return DeepLinkType.CHANGE_PHONE_NUMBER;
            case "change-id-number":
                return DeepLinkType.CHANGE_ID_NUMBER;
            case "change-currency":
                return DeepLinkType.CHANGE_CURRENCY;
            case "notification-settings":
                return DeepLinkType.NOTIFICATION_SETTINGS;
            case "data-control":
                return DeepLinkType.DATA_CONTROL_SETTINGS;
            case "feed-settings":
                return DeepLinkType.FEED_SETTINGS;
            case "power-hour-learn-more":
                return DeepLinkType.POWER_HOUR_LEARN_MORE;
            case "brand":
                return DeepLinkType.BRAND;
            default:
                return DeepLinkType.UNKNOWN;
        }
    }

    /**
     * The first path segment, such as the product id of "dorrenia://product/123".
     */
    public String getTargetId() {
        return uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
    }

    /**
     * The query parameters, the first value of each name.
     */
    public java.util.Map<String, String> getParams() {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        // Opaque links, such as one with no "//", are not hierarchical, and Uri's query methods
        // throw for them, so they yield an empty map.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // A repeated name keeps its first value, so "?a=1&a=2" maps a to 1; the
                // LinkedHashMap keeps names in query order.
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    public String getParam(String name) {
        // Same guard as getParams, so an opaque link answers null for every parameter.
        return uri.isHierarchical() ? uri.getQueryParameter(name) : null;
    }

    /**
     * A deal-spinner link's spin: where the wheel stops (spinner_id), the discount it gives
     * (spinner_source) and the prize's name (spinner_variant); null when the link has none.
     */
    public Integer getSpinnerId() {
        return intParam("spinner_id");
    }

    public Integer getSpinnerSource() {
        return intParam("spinner_source");
    }

    public String getSpinnerVariant() {
        return getParam("spinner_variant");
    }

    private Integer intParam(String name) {
        String value = getParam(name);
        try {
            // "?spinner_id=7" gives 7; a missing value gives null, and so does "abc" or a number
            // past the int range, both of which make Integer.valueOf throw.
            return value != null ? Integer.valueOf(value) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * How opening the link ended, for the app-indexing report: "none" until it is opened, then
     * "success" or "failure".
     */
    public String getStatus() {
        return status;
    }

    /**
     * Package-private so that only this package, DeepLinkNavigator among it, records how opening
     * went.
     */
    void setStatus(String status) {
        this.status = status;
    }

    /**
     * Same answer as getType, recomputed on each call.
     */
    public DeepLinkType getTargetType() {
        return getType();
    }

    public String getAnotherAppUrl() {
        return getParam("another_app_url");
    }

    public String getMerchant() {
        return getParam("merchant");
    }

    public String getBrand() {
        return getParam("brand");
    }

    /**
     * The product id of a product link: its query parameter, else the path's target id.
     */
    public String getProductId() {
        String productId = getParam("product_id");
        return productId == null && getType() == DeepLinkType.PRODUCT ? getTargetId() : productId;
    }

    public String getVariationId() {
        return getParam("variation_id");
    }

    public String getCategoryId() {
        return getParam("category_id");
    }

    public String getTagId() {
        return getParam("tag_id");
    }

    public String getQuery() {
        return getParam("query");
    }

    public String getCids() {
        return getParam("cids");
    }

    public String getPrice() {
        return getParam("price");
    }

    public String getCredit() {
        return getParam("credit");
    }

    public String getTitle() {
        return getParam("title");
    }

    public String getUserId() {
        return getParam("user_id");
    }

    public String getWishlistId() {
        return getParam("wishlist_id");
    }

    public String getStoreId() {
        return getParam("store_id");
    }

    public String getPickupStoreId() {
        return getParam("pickup_store_id");
    }

    public boolean isKlarnaPaypal() {
        // Only the exact lowercase "true" counts; "TRUE" or "1" reads as false, as does a missing
        // parameter.
        return "true".equals(getParam("is_klarna_paypal"));
    }

    public boolean getShouldShowCartErrorMessage() {
        return "true".equals(getParam("should_show_cart_error_message"));
    }

    public boolean isGoogleDeferred() {
        return "true".equals(getParam("is_google_deferred"));
    }

    /**
     * The deal a deal-spinner link opens: its id, the spinner's id and the deal's title.
     */
    public String getDealId() {
        return getParam("deal_id");
    }

    public String getDealSpinnerId() {
        return getParam("deal_spinner_id");
    }

    public String getDealTitle() {
        return getParam("deal_title");
    }

    public String getAppActionStatus() {
        // Returns the same status field as getStatus.
        return status;
    }

    /**
     * The query parameters of a product link that none of the getters above reads.
     */
    public java.util.Map<String, String> getProductExtraParameters() {
        java.util.Map<String, String> extra = new java.util.LinkedHashMap<>();
        if (getType() == DeepLinkType.PRODUCT) {
            java.util.List<String> known = java.util.Arrays.asList("another_app_url", "merchant", "brand", "product_id",
                    "variation_id", "category_id", "tag_id", "query", "cids", "price", "credit", "title", "user_id",
                    "wishlist_id", "pickup_store_id", "is_klarna_paypal", "should_show_cart_error_message",
                    "is_google_deferred");
            for (java.util.Map.Entry<String, String> param : getParams().entrySet()) {
                if (!known.contains(param.getKey())) {
                    extra.put(param.getKey(), param.getValue());
                }
            }
        }
        return extra;
    }
}
