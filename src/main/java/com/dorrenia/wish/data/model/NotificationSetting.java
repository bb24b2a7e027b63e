/*
 * Reads a setting from its JSON, and setEnabled writes the new state into that same JSON, so
 * isEnabled and a later Parcel both see the change.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * One notification setting and whether it is on.
 */
public class NotificationSetting extends JsonModel {

    public NotificationSetting(JSONObject json) {
        super(json);
    }

    protected NotificationSetting(Parcel in) {
        super(in);
    }

    public String getName() {
        return string("name");
    }

    /**
     * False when enabled is missing; the text "true" also reads as true.
     */
    public boolean isEnabled() {
        return json.optBoolean("enabled");
    }

    public void setEnabled(boolean enabled) {
        try {
            json.put("enabled", enabled);
        } catch (org.json.JSONException ignored) {
            // a boolean value is always accepted
        }
    }

    /**
     * 0 when id is missing or not numeric.
     */
    public int getId() {
        return json.optInt("id");
    }

    public static final Creator<NotificationSetting> CREATOR = new Creator<NotificationSetting>() {
        @Override
        public NotificationSetting createFromParcel(Parcel in) {
            return new NotificationSetting(in);
        }

        @Override
        public NotificationSetting[] newArray(int size) {
            return new NotificationSetting[size];
        }
    };
}
