/*
 * Keeps the cart's promotion object as raw JSON, with no getters here, and lets it travel in a
 * Parcel through CREATOR.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The promotion applied to the cart, as the cart answer describes it.
 */
public class PromoInfo extends JsonModel {

    public PromoInfo(JSONObject json) {
        super(json);
    }

    protected PromoInfo(Parcel in) {
        super(in);
    }

    /**
     * Android uses this field to recreate the object from a Parcel.
     */
    public static final Creator<PromoInfo> CREATOR = new Creator<PromoInfo>() {
        @Override
        public PromoInfo createFromParcel(Parcel in) {
            return new PromoInfo(in);
        }

        @Override
        public PromoInfo[] newArray(int size) {
            return new PromoInfo[size];
        }
    };
}
