/*
 * Reads the dialog's texts and its two deep links from its JSON on each call; every getter gives
 * null for a missing key or a JSON null.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * What the dialog shows when a mystery box was added to the cart.
 */
public class MysteryBoxAddedSpec extends JsonModel {

    public MysteryBoxAddedSpec(JSONObject json) {
        super(json);
    }

    protected MysteryBoxAddedSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public String getCartButtonText() {
        return string("cart_button_text");
    }

    public String getShopButtonText() {
        return string("shop_button_text");
    }

    /**
     * Deep link of the cart button; null when the server sends none.
     */
    public String getCartLink() {
        return string("cart_deeplink");
    }

    /**
     * Deep link of the shop button, read from shop_deeplink; null when the server sends none.
     */
    public String getShopLink() {
        return string("shop_deeplink");
    }

    /**
     * Rebuilds the spec from the JSON text in the Parcel, keeping both links.
     */
    public static final Creator<MysteryBoxAddedSpec> CREATOR = new Creator<MysteryBoxAddedSpec>() {
        @Override
        public MysteryBoxAddedSpec createFromParcel(Parcel in) {
            return new MysteryBoxAddedSpec(in);
        }

        @Override
        public MysteryBoxAddedSpec[] newArray(int size) {
            return new MysteryBoxAddedSpec[size];
        }
    };
}
