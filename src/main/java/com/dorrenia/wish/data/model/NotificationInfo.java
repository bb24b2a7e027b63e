/*
 * Reads both ids as strings from the JSON, so a numeric id such as 42 comes back as "42" and a
 * missing one as null.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The notification a screen was opened from: its id and bucket, for the click and read logs.
 */
public class NotificationInfo extends JsonModel {

    public NotificationInfo(JSONObject json) {
        super(json);
    }

    protected NotificationInfo(Parcel in) {
        super(in);
    }

    public String getNotificationId() {
        return string("notification_id");
    }

    public String getBucketId() {
        return string("bucket_id");
    }

    /**
     * Lets the info travel in a Parcel and be rebuilt from its JSON text.
     */
    public static final Creator<NotificationInfo> CREATOR = new Creator<NotificationInfo>() {
        @Override
        public NotificationInfo createFromParcel(Parcel in) {
            return new NotificationInfo(in);
        }

        @Override
        public NotificationInfo[] newArray(int size) {
            return new NotificationInfo[size];
        }
    };
}
