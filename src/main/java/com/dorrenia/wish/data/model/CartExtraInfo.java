/*
 * Keeps the add-to-cart answer's extra info as an unparsed JsonModel with no accessors, and it can
 * be rebuilt from a Parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * What an add-to-cart answer carries beside the cart (its "cart_extra_info"), kept as sent.
 */
public class CartExtraInfo extends JsonModel {

    public CartExtraInfo(JSONObject json) {
        super(json);
    }

    protected CartExtraInfo(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds through the Parcel constructor, which hands off to JsonModel.
     */
    public static final Creator<CartExtraInfo> CREATOR = new Creator<CartExtraInfo>() {
        @Override
        public CartExtraInfo createFromParcel(Parcel in) {
            return new CartExtraInfo(in);
        }

        @Override
        public CartExtraInfo[] newArray(int size) {
            return new CartExtraInfo[size];
        }
    };
}
