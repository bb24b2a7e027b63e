/*
 * Reads a rotating text schedule from its JSON: the starting text, the interval and the texts to
 * cycle. Each getter reads its key anew on every call.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts a product page cycles through (such as how many people look at the product), and
 * how often it moves to the next; an interval of 0 or less means it stays on the first.
 */
public class RefreshSchedule extends JsonModel {

    public RefreshSchedule(JSONObject json) {
        super(json);
    }

    protected RefreshSchedule(Parcel in) {
        super(in);
    }

    public String getInitialText() {
        return string("initial_text");
    }

    public long getRefreshInterval() {
        // A missing or non-numeric "refresh_interval" gives 0. The unit is whatever the server
        // sends.
        return json.optLong("refresh_interval");
    }

    public List<String> getTextList() {
        List<String> texts = new ArrayList<>();
        JSONArray array = json.optJSONArray("text_list");
        // A missing array gives an empty list. Entries that are not strings are turned into text
        // rather than skipped, so the list length always matches the array.
        for (int i = 0; array != null && i < array.length(); i++) {
            texts.add(array.optString(i));
        }
        return texts;
    }

    public static final Creator<RefreshSchedule> CREATOR = new Creator<RefreshSchedule>() {
        @Override
        public RefreshSchedule createFromParcel(Parcel in) {
            return new RefreshSchedule(in);
        }

        @Override
        public RefreshSchedule[] newArray(int size) {
            return new RefreshSchedule[size];
        }
    };
}
