/*
 * Caches the user-status JSON as a persisted singleton and tracks an in-flight refresh. refresh
 * sets the flag and starts a fetch, and the next apply of any status clears it.
 */
package com.dorrenia.wish.data.datacenter;

import com.dorrenia.wish.api.service.commerce.UserStatusService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's status counters (cart count and the like) from user-status calls.
 */
public class StatusDataCenter extends DataCenter {

    private static StatusDataCenter instance;

    public static synchronized StatusDataCenter getInstance() {
        if (instance == null) {
            instance = new StatusDataCenter();
        }
        return instance;
    }

    private JSONObject status;
    private boolean refreshing;
    private UserStatusService service;

    @Override
    protected void apply(JSONObject json) {
        status = json;
        refreshing = false;
    }

    public boolean hasStatus() {
        return isLoaded();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public int getCartCount() {
        // A missing count reads as 0.
        return status.optInt("cart_item_count");
    }

    public void setCartCount(int count) {
        try {
            // Edits the held object in place; update then saves it, clears stale and posts the
            // change event.
            status.put("cart_item_count", count);
        } catch (JSONException ignored) {
        }
        update(status);
    }

    public void invalidate() {
        // Marks the data stale but keeps it readable and loaded.
        setDirty(true);
    }

    /**
     * Fetches the status from the server; the service updates this data center.
     */
    public void refresh() {
        if (service == null) {
            service = new UserStatusService();
        }
        refreshing = true;
        service.fetch(null, null);
    }
}
