/*
 * Wraps a coupon's JSON and reads its code, title, discount text and expiry.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A coupon: its discount text and when it expires.
 */
public class CouponInfo extends JsonModel {

    public CouponInfo(JSONObject json) {
        super(json);
    }

    protected CouponInfo(Parcel in) {
        super(in);
    }

    public String getCode() {
        return string("code");
    }

    public String getTitle() {
        return string("title");
    }

    public String getDiscount() {
        return string("discount");
    }

    public java.util.Date getExpiry() {
        // "expiry" holds seconds since the epoch and is scaled to milliseconds, so 60 gives a Date
        // 60000 ms after the epoch. The result is null only when the key is missing; a present
        // value that can't be read as a number gives 0.
        return json.has("expiry") ? new java.util.Date(json.optLong("expiry") * 1000) : null;
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}
