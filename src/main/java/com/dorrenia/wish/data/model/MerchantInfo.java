/*
 * Reads the store's fields from its JSON on each call; counts are 0 and the rating 0.0 when
 * missing, so a missing rating reads like a rating of zero.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A store as the top of its feed shows it: name, image, product count and ratings.
 */
public class MerchantInfo extends JsonModel {

    public MerchantInfo(JSONObject json) {
        super(json);
    }

    protected MerchantInfo(Parcel in) {
        super(in);
    }

    public String getName() {
        return string("name");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public int getProductCount() {
        return json.optInt("product_count");
    }

    public int getRatingCount() {
        return json.optInt("rating_count");
    }

    /**
     * optDouble also accepts a numeric string, e.g. "4.5" gives 4.5; anything else falls back to
     * 0.
     */
    public double getRating() {
        return json.optDouble("rating", 0);
    }

    public static final Creator<MerchantInfo> CREATOR = new Creator<MerchantInfo>() {
        @Override
        public MerchantInfo createFromParcel(Parcel in) {
            return new MerchantInfo(in);
        }

        @Override
        public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };
}
