/*
 * Wraps the rate-app request's JSON and reads its title and description on each call; CREATOR
 * restores it from a parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The request to rate the app: title and text of the dialog.
 */
public class TopRateAppInfo extends JsonModel {

    public TopRateAppInfo(JSONObject json) {
        super(json);
    }

    protected TopRateAppInfo(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getDescription() {
        return string("description");
    }

    /**
     * Android reads this field by name to rebuild the object through the protected parcel
     * constructor.
     */
    public static final Creator<TopRateAppInfo> CREATOR = new Creator<TopRateAppInfo>() {
        @Override
        public TopRateAppInfo createFromParcel(Parcel in) {
            return new TopRateAppInfo(in);
        }

        @Override
        public TopRateAppInfo[] newArray(int size) {
            return new TopRateAppInfo[size];
        }
    };
}
