/*
 * Reads a server bottom sheet's title and body rows from its JSON on each call, building new
 * TextSpec and ContentBody objects each time, and can travel in a Parcel.
 */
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

    public com.dorrenia.wish.model.TextSpec getTitle() {
        JSONObject title = object("title");
        // No "title" object means no title.
        return title != null ? new com.dorrenia.wish.model.TextSpec(title) : null;
    }

    public java.util.List<com.dorrenia.wish.model.ContentBody> getBodyContent() {
        java.util.List<com.dorrenia.wish.model.ContentBody> rows = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("body_content");
        // Always returns a list, empty when "body_content" is missing, and builds a new one on
        // every call.
        for (int i = 0; array != null && i < array.length(); i++) {
            rows.add(new com.dorrenia.wish.model.ContentBody(array.optJSONObject(i)));
        }
        return rows;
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
