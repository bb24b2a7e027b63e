/*
 * Holds a saved ACH bank account as JSON: each getter fetches one string field by key, and
 * super(in) with CREATOR lets the object travel in a Parcel.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A bank account saved for ACH payments through Braintree.
 */
public class BraintreeAchInfo extends JsonModel {

    public BraintreeAchInfo(JSONObject json) {
        super(json);
    }

    protected BraintreeAchInfo(Parcel in) {
        super(in);
    }

    public String getCardId() {
        return string("card_id");
    }

    public String getAccountName() {
        return string("account_name");
    }

    public String getLast4Digits() {
        // Kept as a string, so leading zeros such as 0042 are not lost.
        return string("last4_digits");
    }

    public static final Creator<BraintreeAchInfo> CREATOR = new Creator<BraintreeAchInfo>() {
        @Override
        public BraintreeAchInfo createFromParcel(Parcel in) {
            return new BraintreeAchInfo(in);
        }

        @Override
        public BraintreeAchInfo[] newArray(int size) {
            return new BraintreeAchInfo[size];
        }
    };
}
