/*
 * Keeps the redirect JSON as a parcelable model with no getters of its own; CREATOR rebuilds it
 * from a parcel through the protected constructor.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * Where a checkout answer sends the user next (a page to open to finish the order), kept as the
 * server sends it.
 */
public class RedirectInfo extends JsonModel {

    public RedirectInfo(JSONObject json) {
        super(json);
    }

    protected RedirectInfo(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by name when reading the object back from a parcel.
     */
    public static final Creator<RedirectInfo> CREATOR = new Creator<RedirectInfo>() {
        @Override
        public RedirectInfo createFromParcel(Parcel in) {
            return new RedirectInfo(in);
        }

        @Override
        public RedirectInfo[] newArray(int size) {
            return new RedirectInfo[size];
        }
    };
}
