/*
 * Wraps the JSON of an auction win's checkout step and reads each field from it on every call. The
 * address and billing getters build a new wrapper object each time and return null when their key
 * holds no object. isComplete is just those two checks together. The processor getter maps a
 * number through Cart.CreditCardProcessor. Instances cross a Parcel through super(in) and CREATOR.
 */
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

    public AchBillingInfo getBillingInfo() {
        JSONObject billingInfo = object("billing_info");
        return billingInfo != null ? new AchBillingInfo(billingInfo) : null;
    }

    public boolean shouldHideLockIcon() {
        // optBoolean gives false when the key is absent, so the lock icon shows unless the server
        // asks otherwise.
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

    public com.dorrenia.wish.data.model.ShippingAddress getShippingAddress() {
        JSONObject address = object("shipping_address");
        return address != null ? new com.dorrenia.wish.data.model.ShippingAddress(address) : null;
    }

    /**
     * Who processes the card the auction is paid with.
     */
    public Cart.CreditCardProcessor getPaymentProcessor() {
        // A missing key reads as 0, which is Unknown; a number with no constant, such as 7, also
        // gives Unknown.
        return Cart.CreditCardProcessor.fromValue(json.optInt("payment_processor"));
    }

    /**
     * Whether the win can be shipped and paid: an address and a payment method are set.
     */
    public boolean isComplete() {
        // Builds both wrapper objects only to test them for null, so each call constructs them
        // anew.
        return getShippingAddress() != null && getBillingInfo() != null;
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
