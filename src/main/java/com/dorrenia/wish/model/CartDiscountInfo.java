/*
 * Wraps a server JSON object for the cart's loan-tab offer. It adds no accessors of its own, so
 * all reading goes through JsonModel, and CREATOR rebuilds it from a Parcel through the protected
 * constructor.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * What the cart's loan tab offers.
 */
public class CartDiscountInfo extends JsonModel {

    public CartDiscountInfo(JSONObject json) {
        super(json);
    }

    protected CartDiscountInfo(Parcel in) {
        super(in);
    }

    public static final Creator<CartDiscountInfo> CREATOR = new Creator<CartDiscountInfo>() {
        @Override
        public CartDiscountInfo createFromParcel(Parcel in) {
            return new CartDiscountInfo(in);
        }

        @Override
        public CartDiscountInfo[] newArray(int size) {
            return new CartDiscountInfo[size];
        }
    };
}
