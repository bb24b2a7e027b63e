/*
 * Wraps the cart's commerce loan JSON and derives the amount, processor, line items, name and
 * flags from it on every call. The amount and line items are handed to AuctionPrice and
 * Cart.lineItems, so their shape is set by those types rather than by this class.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A commerce loan in the cart: the amount to pay, who processes it and whether it can be paid.
 */
public class CommerceLoanCartItem extends JsonModel {

    public CommerceLoanCartItem(JSONObject json) {
        super(json);
    }

    protected CommerceLoanCartItem(Parcel in) {
        super(in);
    }

    public AuctionPrice getPaymentDetails() {
        // A missing amount gives 0, paired with whatever localized_amount object is present; a new
        // AuctionPrice is built on each call.
        return new AuctionPrice(json.optDouble("amount", 0), object("localized_amount"));
    }

    public Cart.CreditCardProcessor getPaymentProcessor() {
        // A missing payment_processor reads as 0 before Cart.CreditCardProcessor.fromValue maps
        // it.
        return Cart.CreditCardProcessor.fromValue(json.optInt("payment_processor"));
    }

    /** The loan's lines in the given view mode, as the cart lists them. */
    public ArrayList<CartLineItem> getLineItems(String viewMode) {
        return Cart.lineItems(object("line_items"), viewMode);
    }

    /** The loan's name as the cart row shows it. */
    public String getName() {
        return string("name");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public boolean isValid() {
        // False when "is_valid" is missing.
        return json.optBoolean("is_valid");
    }

    /**
     * Whether the cart's own items are listed beside the loan.
     */
    public boolean shouldShowDefaultCartItems() {
        // False when the flag is missing.
        return json.optBoolean("should_show_default_cart_items");
    }

    public static final Creator<CommerceLoanCartItem> CREATOR = new Creator<CommerceLoanCartItem>() {
        @Override
        public CommerceLoanCartItem createFromParcel(Parcel in) {
            return new CommerceLoanCartItem(in);
        }

        @Override
        public CommerceLoanCartItem[] newArray(int size) {
            return new CommerceLoanCartItem[size];
        }
    };
}
