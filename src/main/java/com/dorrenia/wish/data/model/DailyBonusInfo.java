/*
 * Reads the bonus flags and the stamp card from its JSON each time a getter runs; both flags are
 * false when their keys are missing.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The daily login bonus state.
 */
public class DailyBonusInfo extends JsonModel {

    public DailyBonusInfo(JSONObject json) {
        super(json);
    }

    protected DailyBonusInfo(Parcel in) {
        super(in);
    }

    public boolean isAfterNewUserSplash() {
        return json.optBoolean("after_new_user_splash");
    }

    public boolean isFinalDay() {
        return json.optBoolean("final_day");
    }

    /**
     * The stamp card: title, subtitle and how many of the days are stamped.
     */
    public com.dorrenia.wish.model.StampSpec getStamps() {
        // optJSONObject gives null when stamps is missing or not an object, and then no StampSpec
        // is built.
        JSONObject stamps = object("stamps");
        return stamps != null ? new com.dorrenia.wish.model.StampSpec(stamps) : null;
    }

    /**
     * Rebuilds the info from the JSON text written by JsonModel.writeToParcel.
     */
    public static final Creator<DailyBonusInfo> CREATOR = new Creator<DailyBonusInfo>() {
        @Override
        public DailyBonusInfo createFromParcel(Parcel in) {
            return new DailyBonusInfo(in);
        }

        @Override
        public DailyBonusInfo[] newArray(int size) {
            return new DailyBonusInfo[size];
        }
    };
}
