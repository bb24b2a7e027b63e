/*
 * Reads the tag's id, name and category from its JSON on each call; the texts are null and the id
 * 0 when their keys are missing.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A tag of a notification.
 */
public class NotificationTag extends JsonModel {

    public NotificationTag(JSONObject json) {
        super(json);
    }

    protected NotificationTag(Parcel in) {
        super(in);
    }

    /**
     * The group id, sent as the bucket of notifications/get.
     */
    public int getId() {
        return json.optInt("id");
    }

    public String getName() {
        return string("name");
    }

    public String getCategory() {
        return string("category");
    }

    /**
     * Rebuilds the tag from the JSON text JsonModel wrote into the Parcel.
     */
    public static final Creator<NotificationTag> CREATOR = new Creator<NotificationTag>() {
        @Override
        public NotificationTag createFromParcel(Parcel in) {
            return new NotificationTag(in);
        }

        @Override
        public NotificationTag[] newArray(int size) {
            return new NotificationTag[size];
        }
    };
}
