package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * An item the user saved for later from the cart.
 */
public class SavedCartItem extends JsonModel {

    public SavedCartItem(JSONObject json) {
        super(json);
    }

    protected SavedCartItem(Parcel in) {
        super(in);
    }

    public String getId() {
        return string("id");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public static final Creator<SavedCartItem> CREATOR = new Creator<SavedCartItem>() {
        @Override
        public SavedCartItem createFromParcel(Parcel in) {
            return new SavedCartItem(in);
        }

        @Override
        public SavedCartItem[] newArray(int size) {
            return new SavedCartItem[size];
        }
    };
}
