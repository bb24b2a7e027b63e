package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A bottom sheet the server asks the app to show.
 */
public class BottomSheetData extends JsonModel {

    public BottomSheetData(JSONObject json) {
        super(json);
    }

    protected BottomSheetData(Parcel in) {
        super(in);
    }

    public static final Creator<BottomSheetData> CREATOR = new Creator<BottomSheetData>() {
        @Override
        public BottomSheetData createFromParcel(Parcel in) {
            return new BottomSheetData(in);
        }

        @Override
        public BottomSheetData[] newArray(int size) {
            return new BottomSheetData[size];
        }
    };
}
