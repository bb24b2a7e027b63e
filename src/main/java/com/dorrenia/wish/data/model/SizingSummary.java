/*
 * Reads a sizing summary from its JSON. The count and summary text are returned as stored, and the
 * rows come from parseList, given the "items" key and the SizingSummaryItem constructor.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.util.JsonListParsingKt;

import org.json.JSONObject;

import java.util.List;

/**
 * How reviewers found a product's sizing: how many said, the rows (label and share) and the line
 * under them.
 */
public class SizingSummary extends JsonModel {

    public SizingSummary(JSONObject json) {
        super(json);
    }

    protected SizingSummary(Parcel in) {
        super(in);
    }

    public int getCount() {
        // 0 when "count" is missing or not a number.
        return json.optInt("count");
    }

    public List<SizingSummaryItem> getItems() {
        // Builds a new list on every call; the constructor reference turns each array entry into a
        // row.
        return JsonListParsingKt.parseList(json, "items", SizingSummaryItem::new);
    }

    public String getSummaryText() {
        return string("summary_text");
    }

    public static final Creator<SizingSummary> CREATOR = new Creator<SizingSummary>() {
        @Override
        public SizingSummary createFromParcel(Parcel in) {
            return new SizingSummary(in);
        }

        @Override
        public SizingSummary[] newArray(int size) {
            return new SizingSummary[size];
        }
    };
}
