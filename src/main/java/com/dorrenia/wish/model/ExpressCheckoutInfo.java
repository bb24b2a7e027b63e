/*
 * Wraps an express checkout answer and exposes its express token by key, read from the JSON again
 * on each call. The Parcel constructor and CREATOR let it pass between Android components.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * An express checkout of the cart (one product bought at once): the token the order is placed with.
 */
public class ExpressCheckoutInfo extends JsonModel {

    public ExpressCheckoutInfo(JSONObject json) {
        super(json);
    }

    protected ExpressCheckoutInfo(Parcel in) {
        super(in);
    }

    public String getExpressToken() {
        return string("express_token");
    }

    public static final Creator<ExpressCheckoutInfo> CREATOR = new Creator<ExpressCheckoutInfo>() {
        @Override
        public ExpressCheckoutInfo createFromParcel(Parcel in) {
            return new ExpressCheckoutInfo(in);
        }

        @Override
        public ExpressCheckoutInfo[] newArray(int size) {
            return new ExpressCheckoutInfo[size];
        }
    };
}
