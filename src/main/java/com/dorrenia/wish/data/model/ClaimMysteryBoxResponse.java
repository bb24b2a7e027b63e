/*
 * Reads the mystery-box claim answer from its JSON on demand: the cart, the added flag, the title
 * and the follow-up dialog spec. Each call parses afresh, and the object can travel in a Parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.Cart;

import org.json.JSONObject;

/**
 * The answer to claiming a mystery box gift: the cart, whether the gift went in, and the dialog
 * that tells so.
 */
public class ClaimMysteryBoxResponse extends JsonModel {

    public ClaimMysteryBoxResponse(JSONObject json) {
        super(json);
    }

    protected ClaimMysteryBoxResponse(Parcel in) {
        super(in);
    }

    public Cart getCart() {
        JSONObject cart = object("cart_info");
        // Never null: a missing "cart_info" gives a Cart of an empty object, and each call builds
        // a new one.
        return new Cart(cart != null ? cart : new JSONObject());
    }

    /**
     * The checkout's heading over the gift (json "title").
     */
    public String getTitle() {
        return string("title");
    }

    /**
     * The cart's total, as the pay button of the free-gift checkout shows it.
     */
    public String getTotalPriceText() {
        // Builds a fresh Cart from "cart_info" on every call only to format its total.
        return getCart().getFormattedTotal();
    }

    public boolean isAddedToCart() {
        // False when the key is missing.
        return json.optBoolean("is_added_to_cart");
    }

    public GiftAddedToCartSpec getGiftAddedToCartSpec() {
        JSONObject spec = object("gift_added_to_cart_spec");
        // No spec object means no dialog spec.
        return spec != null ? new GiftAddedToCartSpec(spec) : null;
    }

    public static final Creator<ClaimMysteryBoxResponse> CREATOR = new Creator<ClaimMysteryBoxResponse>() {
        @Override
        public ClaimMysteryBoxResponse createFromParcel(Parcel in) {
            return new ClaimMysteryBoxResponse(in);
        }

        @Override
        public ClaimMysteryBoxResponse[] newArray(int size) {
            return new ClaimMysteryBoxResponse[size];
        }
    };
}
