/*
 * One review filter, read from JSON.
 */
package com.dorrenia.wish.api.model.ratings;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A reviews filter of a store's ratings page (a tag or a star value); the reviews page sends it to
 * merchant/get-ratings as filter_key / star_value.
 */
public class MerchantRatingsImageData extends JsonModel {

    public MerchantRatingsImageData(JSONObject json) {
        super(json);
    }

    protected MerchantRatingsImageData(Parcel in) {
        super(in);
    }

    public String getFilterKey() {
        // filter_key is read through JsonModel's string helper.
        return string("filter_key");
    }

    public int getStarValue() {
        // A missing star_value reads as 0.
        return json.optInt("star_value");
    }

    public static final Creator<MerchantRatingsImageData> CREATOR = new Creator<MerchantRatingsImageData>() {
        @Override
        public MerchantRatingsImageData createFromParcel(Parcel in) {
            return new MerchantRatingsImageData(in);
        }

        @Override
        public MerchantRatingsImageData[] newArray(int size) {
            return new MerchantRatingsImageData[size];
        }
    };
}
