/*
 * Reads billing details, card processor and the billing-address rule from its JSON on each call.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;

import org.json.JSONObject;

/**
 * The user's saved payment methods and how cards are processed, as the manage-payments screen
 * shows them.
 */
public class PaymentData extends JsonModel {

    public PaymentData(JSONObject json) {
        super(json);
    }

    protected PaymentData(Parcel in) {
        super(in);
    }

    public AchBillingInfo getAchBillingInfo() {
        // A missing or non-object user_billing_details becomes an empty object, so AchBillingInfo
        // is never given null and this getter never returns null.
        JSONObject billing = object("user_billing_details");
        return new AchBillingInfo(billing != null ? billing : new JSONObject());
    }

    public Cart.CreditCardProcessor getPaymentType() {
        // payment_type reads as 0 when missing; Cart.CreditCardProcessor.fromValue decides what
        // that maps to.
        return Cart.CreditCardProcessor.fromValue(json.optInt("payment_type"));
    }

    public boolean isRequireFullBillingAddress() {
        // False when the key is missing.
        return json.optBoolean("require_full_billing_address");
    }

    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
}
