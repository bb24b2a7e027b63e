/*
 * Wraps the update request's JSON and reads the dialog title and description on each call; CREATOR
 * restores it from a parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The server's request to update the app: title and text of the dialog.
 */
public class UpdateAppInfo extends JsonModel {

    public UpdateAppInfo(JSONObject json) {
        super(json);
    }

    protected UpdateAppInfo(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getDescription() {
        return string("description");
    }

    /**
     * Looked up by name when unparcelling; it passes the parcel to the protected constructor.
     */
    public static final Creator<UpdateAppInfo> CREATOR = new Creator<UpdateAppInfo>() {
        @Override
        public UpdateAppInfo createFromParcel(Parcel in) {
            return new UpdateAppInfo(in);
        }

        @Override
        public UpdateAppInfo[] newArray(int size) {
            return new UpdateAppInfo[size];
        }
    };
}
