/*
 * Keeps the free-gift JSON without reading any field of it; it adds only the Parcelable plumbing
 * that JsonModel leaves to each type.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The free gifts a new user can pick from.
 */
public class FreeGiftOptions extends JsonModel {

    public FreeGiftOptions(JSONObject json) {
        super(json);
    }

    protected FreeGiftOptions(Parcel in) {
        super(in);
    }

    /**
     * Needed so a Parcel rebuilds this exact type.
     */
    public static final Creator<FreeGiftOptions> CREATOR = new Creator<FreeGiftOptions>() {
        @Override
        public FreeGiftOptions createFromParcel(Parcel in) {
            return new FreeGiftOptions(in);
        }

        @Override
        public FreeGiftOptions[] newArray(int size) {
            return new FreeGiftOptions[size];
        }
    };
}
