/*
 * Keeps a cart answer's reward info as an unparsed JsonModel with no accessors, and it can be
 * rebuilt from a Parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The rewards part of a cart answer, kept with the cart context.
 */
public class CartRewardInfo extends JsonModel {

    public CartRewardInfo(JSONObject json) {
        super(json);
    }

    protected CartRewardInfo(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds through the Parcel constructor, which hands off to JsonModel.
     */
    public static final Creator<CartRewardInfo> CREATOR = new Creator<CartRewardInfo>() {
        @Override
        public CartRewardInfo createFromParcel(Parcel in) {
            return new CartRewardInfo(in);
        }

        @Override
        public CartRewardInfo[] newArray(int size) {
            return new CartRewardInfo[size];
        }
    };
}
