package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The shipping and payment details of an auction win.
 */
public class AuctionShippingBilling extends JsonModel {

    public AuctionShippingBilling(JSONObject json) {
        super(json);
    }

    protected AuctionShippingBilling(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getSubtitle() {
        return string("subtitle");
    }

    public String getBillingInfo() {
        return string("billing_info");
    }

    public boolean shouldHideLockIcon() {
        return json.optBoolean("should_hide_lock_icon");
    }

    public String getSetupText() {
        return string("setup_text");
    }

    public String getShipToText() {
        return string("ship_to_text");
    }

    public String getPayWithText() {
        return string("pay_with_text");
    }

    public static final Creator<AuctionShippingBilling> CREATOR = new Creator<AuctionShippingBilling>() {
        @Override
        public AuctionShippingBilling createFromParcel(Parcel in) {
            return new AuctionShippingBilling(in);
        }

        @Override
        public AuctionShippingBilling[] newArray(int size) {
            return new AuctionShippingBilling[size];
        }
    };
}
