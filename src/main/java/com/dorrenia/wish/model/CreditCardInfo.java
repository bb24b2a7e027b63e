/*
 * Wraps a saved card's JSON and reads its id, card type number, last four digits and customer id
 * by key. The card type stays a plain int, with no mapping here.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A saved credit card, as the billing screens show it.
 */
public class CreditCardInfo extends JsonModel {

    public CreditCardInfo(JSONObject json) {
        super(json);
    }

    protected CreditCardInfo(Parcel in) {
        super(in);
    }

    public String getId() {
        return string("id");
    }

    public int getCardType() {
        // 0 when "card_type" is missing or not a number.
        return json.optInt("card_type");
    }

    public String getLastFourDigits() {
        return string("last_four_digits");
    }

    public String getCustomerId() {
        return string("customer_id");
    }

    public static final Creator<CreditCardInfo> CREATOR = new Creator<CreditCardInfo>() {
        @Override
        public CreditCardInfo createFromParcel(Parcel in) {
            return new CreditCardInfo(in);
        }

        @Override
        public CreditCardInfo[] newArray(int size) {
            return new CreditCardInfo[size];
        }
    };
}
