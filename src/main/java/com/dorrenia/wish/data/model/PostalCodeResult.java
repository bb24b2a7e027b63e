/*
 * Wraps the server's answer to a postal code and builds its parts on each call. The address is a
 * ShippingAddress made from the nested shipping_address object. The pop-ups are a PopupInfo over
 * the same top-level JSON, so their fields sit beside the address rather than in an object of
 * their own. CREATOR rebuilds the result from a parcel through JsonModel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * What the server answers a postal code with: the address it saved for it, and the pop-ups it
 * asks the app to show next.
 */
public class PostalCodeResult extends JsonModel {

    public PostalCodeResult(JSONObject json) {
        super(json);
    }

    protected PostalCodeResult(Parcel in) {
        super(in);
    }

    public ShippingAddress getShippingAddress() {
        JSONObject address = object("shipping_address");
        return address != null ? new ShippingAddress(address) : null;
    }

    public PopupInfo getPopupInfo() {
        return new PopupInfo(json);
    }

    public static final Creator<PostalCodeResult> CREATOR = new Creator<PostalCodeResult>() {
        @Override
        public PostalCodeResult createFromParcel(Parcel in) {
            return new PostalCodeResult(in);
        }

        @Override
        public PostalCodeResult[] newArray(int size) {
            return new PostalCodeResult[size];
        }
    };
}
