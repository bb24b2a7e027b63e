package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The product a user is asked to give feedback (photos, video) on.
 */
public class UgcInfo extends JsonModel {

    public UgcInfo(JSONObject json) {
        super(json);
    }

    protected UgcInfo(Parcel in) {
        super(in);
    }

    public static final Creator<UgcInfo> CREATOR = new Creator<UgcInfo>() {
        @Override
        public UgcInfo createFromParcel(Parcel in) {
            return new UgcInfo(in);
        }

        @Override
        public UgcInfo[] newArray(int size) {
            return new UgcInfo[size];
        }
    };
}
