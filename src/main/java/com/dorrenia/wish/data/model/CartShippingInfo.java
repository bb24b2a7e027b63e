/*
 * Keeps a cart answer's shipping info as an unparsed JsonModel with no accessors, and it can be
 * rebuilt from a Parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The shipping part of a cart answer, kept with the cart context.
 */
public class CartShippingInfo extends JsonModel {

    public CartShippingInfo(JSONObject json) {
        super(json);
    }

    protected CartShippingInfo(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds through the Parcel constructor, which hands off to JsonModel.
     */
    public static final Creator<CartShippingInfo> CREATOR = new Creator<CartShippingInfo>() {
        @Override
        public CartShippingInfo createFromParcel(Parcel in) {
            return new CartShippingInfo(in);
        }

        @Override
        public CartShippingInfo[] newArray(int size) {
            return new CartShippingInfo[size];
        }
    };
}
