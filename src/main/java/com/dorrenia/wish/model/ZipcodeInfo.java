/*
 * Wraps the postal code JSON that the pickup feed shows: two display lines and a message, each
 * read as a string from the JSON on every call. Instances are made from JSON or, through CREATOR,
 * from a Parcel, and no other state is kept.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The user's postal code as the pickup feed shows it, with the message for it.
 */
public class ZipcodeInfo extends JsonModel {

    public ZipcodeInfo(JSONObject json) {
        super(json);
    }

    protected ZipcodeInfo(Parcel in) {
        super(in);
    }

    public String getPrimaryText() {
        return string("primary_text");
    }

    public String getSecondaryText() {
        return string("secondary_text");
    }

    public String getMessage() {
        return string("message");
    }

    public static final Creator<ZipcodeInfo> CREATOR = new Creator<ZipcodeInfo>() {
        @Override
        public ZipcodeInfo createFromParcel(Parcel in) {
            return new ZipcodeInfo(in);
        }

        @Override
        public ZipcodeInfo[] newArray(int size) {
            return new ZipcodeInfo[size];
        }
    };
}
