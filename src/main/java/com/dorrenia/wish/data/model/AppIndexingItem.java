/*
 * Carries a product's name, link and image, read once from JSON, and serves as its own Indexable.
 */
package com.dorrenia.wish.data.model;

import com.google.firebase.appindexing.Indexable;

import org.json.JSONObject;

/**
 * A product the device's search index should know: its name, its link into the app and its image.
 */
public class AppIndexingItem implements Indexable {

    private final String name;
    private final String url;
    private final String imageUrl;

    public AppIndexingItem(JSONObject json) {
        // Each field is null when its key is missing.
        name = json.optString("name", null);
        url = json.optString("url", null);
        imageUrl = json.optString("image_url", null);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the item itself, since it already implements Indexable.
     */
    public Indexable toIndexable() {
        return this;
    }
}
