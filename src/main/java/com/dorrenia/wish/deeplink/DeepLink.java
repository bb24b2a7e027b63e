package com.dorrenia.wish.deeplink;

import android.net.Uri;

import com.dorrenia.wish.application.WishApplication;

/**
 * One of the app's own links, "<scheme>://<host>/<target id>?<params>", for example
 * "dorrenia://home?category_id=blitz_buy__tab". The host names the screen.
 */
public class DeepLink {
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
        UNKNOWN
    }

    private final String url;
    private final Uri uri;
    private String status = "none";

    public DeepLink(String url) {
        this.url = url;
        this.uri = url == null ? Uri.EMPTY : Uri.parse(url);
    }

    public String getUrl() {
        return url;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isAppLink() {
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
        if (host == null || host.isEmpty() || host.equals("home") || host.equals("browse")) {
            return DeepLinkType.BROWSE;
        }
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
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    public String getParam(String name) {
        return uri.isHierarchical() ? uri.getQueryParameter(name) : null;
    }

    /**
     * How opening the link ended, for the app-indexing report: "none" until it is opened, then
     * "success" or "failure".
     */
    public String getStatus() {
        return status;
    }

    void setStatus(String status) {
        this.status = status;
    }
}
