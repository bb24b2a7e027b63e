/*
 * Holds one flag from server JSON that says whether the blitz-buy row appears, and carries it
 * through a Parcel as an int.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The order-confirmed row that invites the user to the blitz buy; shown only when the server says
 * so.
 */
public class OrderConfirmedBlitzBuyItem implements Parcelable {
    private final boolean show;

    public OrderConfirmedBlitzBuyItem(JSONObject json) {
        // optBoolean gives false when "show" is missing, so the row stays hidden by default.
        show = json.optBoolean("show");
    }

    protected OrderConfirmedBlitzBuyItem(Parcel in) {
        // Any non-zero int reads as true, and writeToParcel writes only 1 or 0.
        show = in.readInt() != 0;
    }

    public boolean shouldShow() {
        return show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(show ? 1 : 0);
    }

    public static final Creator<OrderConfirmedBlitzBuyItem> CREATOR = new Creator<OrderConfirmedBlitzBuyItem>() {
        @Override
        public OrderConfirmedBlitzBuyItem createFromParcel(Parcel in) {
            return new OrderConfirmedBlitzBuyItem(in);
        }

        @Override
        public OrderConfirmedBlitzBuyItem[] newArray(int size) {
            return new OrderConfirmedBlitzBuyItem[size];
        }
    };
}
