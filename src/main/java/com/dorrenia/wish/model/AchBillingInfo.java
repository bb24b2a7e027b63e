package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A bank account (ACH) of the user's billing details.
 */
public class AchBillingInfo extends JsonModel {

    public AchBillingInfo(JSONObject json) {
        super(json);
    }

    protected AchBillingInfo(Parcel in) {
        super(in);
    }

    public String getSelectedId() {
        return string("selected_id");
    }

    public String getPickupStoreId() {
        return string("pickup_store_id");
    }

    public String getPaymentMethodId() {
        return string("payment_method_id");
    }

    public String getDescription() {
        return string("description");
    }

    public boolean hasPaymentMode() {
        return json.optBoolean("payment_mode");
    }

    public boolean isPaymentPending() {
        return json.optBoolean("payment_pending");
    }

    public static final Creator<AchBillingInfo> CREATOR = new Creator<AchBillingInfo>() {
        @Override
        public AchBillingInfo createFromParcel(Parcel in) {
            return new AchBillingInfo(in);
        }

        @Override
        public AchBillingInfo[] newArray(int size) {
            return new AchBillingInfo[size];
        }
    };
}
