/*
 * Wraps the user object of a ratings response.
 */
package com.dorrenia.wish.api.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The signed-in user as a ratings answer describes them, kept with that answer.
 */
public class UserInfo extends JsonModel {

    public UserInfo(JSONObject json) {
        // A null object becomes an empty one, so the model always has JSON to read.
        super(json != null ? json : new JSONObject());
    }

    protected UserInfo(Parcel in) {
        super(in);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
