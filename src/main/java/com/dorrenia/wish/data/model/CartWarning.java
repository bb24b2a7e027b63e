/*
 * Reads a cart warning's texts, image link, colour and tint flag from its JSON on each call, and
 * can travel in a Parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A problem with a cart line (out of stock, price changed, ...): its title, message, icon and
 * colour.
 */
public class CartWarning extends JsonModel {

    public CartWarning(JSONObject json) {
        super(json);
    }

    protected CartWarning(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public String getTextColor() {
        // Returned as the raw string the server sent, not parsed into a colour.
        return string("text_color");
    }

    public boolean shouldTintImage() {
        // False when the key is missing.
        return json.optBoolean("should_tint_image");
    }

    public static final Creator<CartWarning> CREATOR = new Creator<CartWarning>() {
        @Override
        public CartWarning createFromParcel(Parcel in) {
            return new CartWarning(in);
        }

        @Override
        public CartWarning[] newArray(int size) {
            return new CartWarning[size];
        }
    };
}
