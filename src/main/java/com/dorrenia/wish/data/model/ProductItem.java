/*
 * Wraps one saved product's server JSON and reads its fields through getters on each call; CREATOR
 * rebuilds it from a parcel so it can pass between Android components.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A product saved for later, as the saved items list holds it.
 */
public class ProductItem extends JsonModel {

    public ProductItem(JSONObject json) {
        super(json);
    }

    protected ProductItem(Parcel in) {
        super(in);
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public String getId() {
        return string("id");
    }

    /**
     * Android's Parcelable machinery looks this field up by name and hands the parcel to the
     * protected constructor.
     */
    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel in) {
            return new ProductItem(in);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };
}
