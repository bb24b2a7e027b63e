/*
 * Wraps a settings row's JSON. The title and link are read from it on each call, and CREATOR
 * restores the row from a parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A row of the account settings screen: its title and the deep link it opens.
 */
public class SettingItem extends JsonModel {

    public SettingItem(JSONObject json) {
        super(json);
    }

    protected SettingItem(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getLink() {
        // Returned as stored; nothing here checks that it is a valid link.
        return string("link");
    }

    public static final Creator<SettingItem> CREATOR = new Creator<SettingItem>() {
        @Override
        public SettingItem createFromParcel(Parcel in) {
            return new SettingItem(in);
        }

        @Override
        public SettingItem[] newArray(int size) {
            return new SettingItem[size];
        }
    };
}
