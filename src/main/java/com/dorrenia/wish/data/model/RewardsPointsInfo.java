/*
 * Wraps the reward points JSON and reads the point count and its explaining line on each call;
 * CREATOR restores it from a parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The user's reward points and the line that explains them.
 */
public class RewardsPointsInfo extends JsonModel {

    public RewardsPointsInfo(JSONObject json) {
        super(json);
    }

    protected RewardsPointsInfo(Parcel in) {
        super(in);
    }

    public int getPoints() {
        // 0 when "points" is missing or not a number, so a zero balance and an absent one look the
        // same.
        return json.optInt("points");
    }

    public String getDescription() {
        return string("description");
    }

    public static final Creator<RewardsPointsInfo> CREATOR = new Creator<RewardsPointsInfo>() {
        @Override
        public RewardsPointsInfo createFromParcel(Parcel in) {
            return new RewardsPointsInfo(in);
        }

        @Override
        public RewardsPointsInfo[] newArray(int size) {
            return new RewardsPointsInfo[size];
        }
    };
}
