/*
 * Wraps the JSON of a cart's payment structure in the shared JsonModel base and adds no accessors
 * of its own. It can be built from a server answer or rebuilt from a Parcel.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * How the cart's payment is structured.
 */
public class CartPaymentInfo extends JsonModel {

    public CartPaymentInfo(JSONObject json) {
        super(json);
    }

    protected CartPaymentInfo(Parcel in) {
        super(in);
    }

    /**
     * Android rebuilds instances through this creator, which passes the Parcel to the protected
     * constructor.
     */
    public static final Creator<CartPaymentInfo> CREATOR = new Creator<CartPaymentInfo>() {
        @Override
        public CartPaymentInfo createFromParcel(Parcel in) {
            return new CartPaymentInfo(in);
        }

        @Override
        public CartPaymentInfo[] newArray(int size) {
            return new CartPaymentInfo[size];
        }
    };
}
