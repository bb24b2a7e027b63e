package com.dorrenia.wish.api.service.commerce.feed;

import com.dorrenia.wish.api.service.commerce.cart.UpdateCartCallback;

import org.json.JSONObject;

/**
 * What a paginated feed page says about itself beside its items: its title.
 */
public class FeedPageInfo implements UpdateCartCallback {
    public final String title;

    public FeedPageInfo(JSONObject data) {
        this.title = data != null && !data.isNull("title") ? data.optString("title", null) : null;
    }

    public String getTitle() {
        return title;
    }
}
