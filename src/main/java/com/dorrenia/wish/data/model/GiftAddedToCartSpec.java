/*
 * Reads the dialog's four texts from its JSON on every call and caches nothing; a missing key or a
 * JSON null gives null, so a caller has to handle an absent text.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The dialog about a gift in the cart: its title and message, and the texts of the buttons that
 * stay on the page or leave it.
 */
public class GiftAddedToCartSpec extends JsonModel {

    public GiftAddedToCartSpec(JSONObject json) {
        super(json);
    }

    protected GiftAddedToCartSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public String getStayButtonText() {
        return string("stay_button_text");
    }

    public String getLeaveButtonText() {
        return string("leave_button_text");
    }

    /**
     * Rebuilds the spec from the JSON text JsonModel wrote, so all four texts survive a Parcel
     * round trip.
     */
    public static final Creator<GiftAddedToCartSpec> CREATOR = new Creator<GiftAddedToCartSpec>() {
        @Override
        public GiftAddedToCartSpec createFromParcel(Parcel in) {
            return new GiftAddedToCartSpec(in);
        }

        @Override
        public GiftAddedToCartSpec[] newArray(int size) {
            return new GiftAddedToCartSpec[size];
        }
    };
}
