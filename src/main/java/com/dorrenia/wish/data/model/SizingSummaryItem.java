/*
 * Wraps one sizing row's JSON and reads its label and fraction on each call; CREATOR restores it
 * from a parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * One row of a product's sizing summary: how the fit was rated ("True to size") and the share of
 * ratings that said so (0 to 1).
 */
public class SizingSummaryItem extends JsonModel {

    public SizingSummaryItem(JSONObject json) {
        super(json);
    }

    protected SizingSummaryItem(Parcel in) {
        super(in);
    }

    public String getLabel() {
        return string("label");
    }

    public double getFraction() {
        // The 0 fallback covers a missing or non-numeric value. Nothing clamps the value into 0 to
        // 1, so a bar drawn from it gets whatever the server sent.
        return json.optDouble("fraction", 0);
    }

    public static final Creator<SizingSummaryItem> CREATOR = new Creator<SizingSummaryItem>() {
        @Override
        public SizingSummaryItem createFromParcel(Parcel in) {
            return new SizingSummaryItem(in);
        }

        @Override
        public SizingSummaryItem[] newArray(int size) {
            return new SizingSummaryItem[size];
        }
    };
}
