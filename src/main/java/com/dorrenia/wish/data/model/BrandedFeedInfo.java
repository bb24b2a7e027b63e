/*
 * Reads a branded feed's header fields from its JSON on each call and can travel in a Parcel
 * through JsonModel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The header of a branded feed: its title, subtitle, banner and category shortcuts.
 */
public class BrandedFeedInfo extends JsonModel {

    public BrandedFeedInfo(JSONObject json) {
        super(json);
    }

    protected BrandedFeedInfo(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getSubtitle() {
        return string("subtitle");
    }

    public boolean isBannerVisible() {
        // False when the key is missing.
        return json.optBoolean("is_banner_visible");
    }

    public java.util.List<com.dorrenia.wish.model.CategoryItem> getCategories() {
        java.util.List<com.dorrenia.wish.model.CategoryItem> categories = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("categories");
        // Always returns a new list, empty when "categories" is missing, with each entry wrapped
        // in a CategoryItem.
        for (int i = 0; array != null && i < array.length(); i++) {
            categories.add(new com.dorrenia.wish.model.CategoryItem(array.optJSONObject(i)));
        }
        return categories;
    }

    public static final Creator<BrandedFeedInfo> CREATOR = new Creator<BrandedFeedInfo>() {
        @Override
        public BrandedFeedInfo createFromParcel(Parcel in) {
            return new BrandedFeedInfo(in);
        }

        @Override
        public BrandedFeedInfo[] newArray(int size) {
            return new BrandedFeedInfo[size];
        }
    };
}
