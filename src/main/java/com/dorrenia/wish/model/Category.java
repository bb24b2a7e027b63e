/*
 * Wraps a category's JSON and reads its name, product count, tag ids and preview products from it,
 * building a fresh list on each call. parseList turns the "categories" array of a whole answer
 * into these wrappers, in order. The Parcel constructor and CREATOR let a category travel between
 * Android components.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A product category.
 */
public class Category extends JsonModel {

    public Category(JSONObject json) {
        super(json);
    }

    protected Category(Parcel in) {
        super(in);
    }

    public String getName() {
        return string("name");
    }

    /**
     * 0 when "product_count" is missing or not a number.
     */
    public int getProductCount() {
        return json.optInt("product_count");
    }

    /** The tags that pick the category's products (sent when its page opens). */
    public java.util.ArrayList<String> getTagIds() {
        // Empty, never null, when "tag_ids" is missing; each entry is read with optString, so
        // numeric ids come back as text.
        java.util.ArrayList<String> ids = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("tag_ids");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }

    /** The first products of the category, shown on its tile. */
    public java.util.ArrayList<com.dorrenia.wish.data.model.Product> getProducts() {
        // One new Product per array element, in array order; a missing array gives an empty list.
        java.util.ArrayList<com.dorrenia.wish.data.model.Product> products = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("products");
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(new com.dorrenia.wish.data.model.Product(array.optJSONObject(i)));
        }
        return products;
    }

    /**
     * The categories of an answer's "categories" array, in order.
     */
    public static java.util.ArrayList<Category> parseList(JSONObject data) {
        // A null answer, or one without a "categories" array, gives an empty list rather than
        // null.
        java.util.ArrayList<Category> categories = new java.util.ArrayList<>();
        org.json.JSONArray array = data != null ? data.optJSONArray("categories") : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            categories.add(new Category(array.optJSONObject(i)));
        }
        return categories;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
