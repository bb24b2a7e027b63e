package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * One notification of the notifications list.
 */
public class NotificationItem extends JsonModel {

    public NotificationItem(JSONObject json) {
        super(json);
    }

    protected NotificationItem(Parcel in) {
        super(in);
    }

    public String getId() {
        return string("id");
    }

    public String getBucketId() {
        return string("bucket_id");
    }

    public int getViewType() {
        return json.optInt("view_type");
    }

    public String getText() {
        return string("text");
    }

    public boolean isNew() {
        return json.optBoolean("new");
    }

    public boolean isSeen() {
        return json.optBoolean("seen");
    }

    public static final Creator<NotificationItem> CREATOR = new Creator<NotificationItem>() {
        @Override
        public NotificationItem createFromParcel(Parcel in) {
            return new NotificationItem(in);
        }

        @Override
        public NotificationItem[] newArray(int size) {
            return new NotificationItem[size];
        }
    };
}
