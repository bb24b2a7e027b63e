/*
 * Keeps one wishlist's JSON in JsonModel, parcelable through CREATOR, with getters that read
 * fields from that JSON on every call. setName is the only writer and puts the new name into the
 * same JSON, so later getName calls return it.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.RatingAuthor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wishlist of a user: its id, name, owner and how many products it holds.
 */
public class Wishlist extends JsonModel {

    public Wishlist(JSONObject json) {
        super(json);
    }

    protected Wishlist(Parcel in) {
        super(in);
    }

    public String getId() {
        return string("id");
    }

    /**
     * Alias of getId; both read the same id field.
     */
    public String getWishlistId() {
        return getId();
    }

    public String getName() {
        return string("name");
    }

    public void setName(String name) {
        // put declares JSONException, which is caught and dropped, so the setter never throws.
        try {
            json.put("name", name);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The path of the wishlist's public page.
     */
    public String getPermalink() {
        return string("permalink");
    }

    public boolean isPrivate() {
        // optBoolean gives false when private is absent, so such a wishlist reads as not private.
        return json.optBoolean("private");
    }

    public int getProductCount() {
        return json.optInt("product_count");
    }

    public String getOwnerId() {
        return string("owner_id");
    }

    public RatingAuthor getAuthor() {
        JSONObject author = object("author");
        // A wishlist without an author object gives null, not an empty RatingAuthor.
        return author != null ? new RatingAuthor(author) : null;
    }

    public static final Creator<Wishlist> CREATOR = new Creator<Wishlist>() {
        @Override
        public Wishlist createFromParcel(Parcel in) {
            return new Wishlist(in);
        }

        @Override
        public Wishlist[] newArray(int size) {
            return new Wishlist[size];
        }
    };
}
