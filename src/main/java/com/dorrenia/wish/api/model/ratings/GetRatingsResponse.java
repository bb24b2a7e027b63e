/*
 * Wraps a store profile response.
 */
package com.dorrenia.wish.api.model.ratings;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.model.Merchant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A store's profile answer: the store, its top categories and its ratings.
 */
public class GetRatingsResponse extends JsonModel {

    public GetRatingsResponse(JSONObject json) {
        super(json);
    }

    protected GetRatingsResponse(Parcel in) {
        super(in);
    }

    public Merchant getMerchant() {
        // Null when the response has no merchant_info object.
        JSONObject merchant = object("merchant_info");
        return merchant != null ? new Merchant(merchant) : null;
    }

    public boolean hasMerchantInfo() {
        return object("merchant_info") != null;
    }

    public boolean hasCategories() {
        JSONArray categories = json.optJSONArray("categories");
        // An empty categories array counts as having none.
        return categories != null && categories.length() > 0;
    }

    public static final Creator<GetRatingsResponse> CREATOR = new Creator<GetRatingsResponse>() {
        @Override
        public GetRatingsResponse createFromParcel(Parcel in) {
            return new GetRatingsResponse(in);
        }

        @Override
        public GetRatingsResponse[] newArray(int size) {
            return new GetRatingsResponse[size];
        }
    };
}
