/*
 * Wraps the coupon JSON of the daily login bonus, reads each of its texts on demand through the
 * inherited string reader, and has a CREATOR so it can be parceled.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The coupon the daily login bonus card shows once its stamps are filled.
 */
public class StampDetails extends JsonModel {

    public StampDetails(JSONObject json) {
        super(json);
    }

    protected StampDetails(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public String getCouponCode() {
        return string("coupon_code");
    }

    public String getDiscountText() {
        return string("discount_text");
    }

    public String getExpiryText() {
        return string("expiry_text");
    }

    public String getButtonText() {
        return string("button_text");
    }

    public String getCouponDescription() {
        return string("coupon_description");
    }

    /**
     * Unpacking goes through the protected Parcel constructor, which restores the wrapped JSON
     * from which every getter reads.
     */
    public static final Creator<StampDetails> CREATOR = new Creator<StampDetails>() {
        @Override
        public StampDetails createFromParcel(Parcel in) {
            return new StampDetails(in);
        }

        @Override
        public StampDetails[] newArray(int size) {
            return new StampDetails[size];
        }
    };
}
