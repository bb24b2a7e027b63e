/*
 * Reads a stamp card from the server's JSON through the JsonModel accessors: the texts come back
 * as strings, the reward coupon as a nested StampDetails, and the filled count as an int. Each
 * getter reads the JSON again on every call, so nothing is cached. The Parcel constructor and
 * CREATOR let the card pass between Android components.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A stamp shown on a product tile.
 */
public class StampSpec extends JsonModel {

    public StampSpec(JSONObject json) {
        super(json);
    }

    protected StampSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getSubtitle() {
        return string("subtitle");
    }

    public String getExpiryDate() {
        return string("expiry_date");
    }

    /**
     * The prize text shown on the last stamp.
     */
    public String getFillerStamp() {
        return string("filler_stamp");
    }

    /**
     * The coupon that the completed card gives.
     */
    public StampDetails getStampDetails() {
        JSONObject details = object("stamp_details");
        // When object() finds no stamp_details, null is returned instead of an empty StampDetails,
        // so callers must check before reading the coupon.
        return details != null ? new StampDetails(details) : null;
    }

    public int getFilledStampCount() {
        // optInt gives 0 when the key is missing or cannot be read as a number, so an absent count
        // reads as a card with no stamps filled.
        return json.optInt("filled_stamp_count");
    }

    public static final Creator<StampSpec> CREATOR = new Creator<StampSpec>() {
        @Override
        public StampSpec createFromParcel(Parcel in) {
            return new StampSpec(in);
        }

        @Override
        public StampSpec[] newArray(int size) {
            return new StampSpec[size];
        }
    };
}
