/*
 * Wraps one app-indexing JSON object in JsonModel, with no accessors of its own, and can be
 * written to a Parcel and rebuilt from one.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * One page the server wants in the device's app index (mobile/get-app-indexing-data).
 */
public class AppIndexingDataItem extends JsonModel {

    public AppIndexingDataItem(JSONObject json) {
        super(json);
    }

    protected AppIndexingDataItem(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds items through the Parcel constructor, so the parcelled form is whatever JsonModel
     * writes.
     */
    public static final Creator<AppIndexingDataItem> CREATOR = new Creator<AppIndexingDataItem>() {
        @Override
        public AppIndexingDataItem createFromParcel(Parcel in) {
            return new AppIndexingDataItem(in);
        }

        @Override
        public AppIndexingDataItem[] newArray(int size) {
            return new AppIndexingDataItem[size];
        }
    };
}
