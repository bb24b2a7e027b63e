/*
 * Reads a feature's title and its ordered points from server JSON, with each point wrapped in its
 * own LearnMoreInfo. The outer and nested models each have their own CREATOR, so either can be
 * parcelled alone.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The "learn more" text of a feature.
 */
public class LearnMoreData extends JsonModel {

    public LearnMoreData(JSONObject json) {
        super(json);
    }

    protected LearnMoreData(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    /**
     * The feature's explained points, in order.
     */
    public java.util.ArrayList<LearnMoreInfo> getInfoItems() {
        // Builds a new list on every call, so callers may change it without touching the JSON. A
        // missing "info_items" key gives an empty list.
        java.util.ArrayList<LearnMoreInfo> items = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("info_items");
        // The null check sits in the loop condition, so a missing array ends the loop before
        // length() is ever called.
        for (int i = 0; array != null && i < array.length(); i++) {
            // optJSONObject yields null for an entry that is not an object, and that null is
            // passed on to LearnMoreInfo as it is.
            items.add(new LearnMoreInfo(array.optJSONObject(i)));
        }
        return items;
    }

    /**
     * One explained point: a title and its description.
     */
    public static class LearnMoreInfo extends JsonModel {
        public LearnMoreInfo(JSONObject json) {
            super(json);
        }

        protected LearnMoreInfo(Parcel in) {
            super(in);
        }

        public String getTitle() {
            return string("title");
        }

        public String getDescription() {
            return string("description");
        }

        public static final Creator<LearnMoreInfo> CREATOR = new Creator<LearnMoreInfo>() {
            @Override
            public LearnMoreInfo createFromParcel(Parcel in) {
                return new LearnMoreInfo(in);
            }

            @Override
            public LearnMoreInfo[] newArray(int size) {
                return new LearnMoreInfo[size];
            }
        };
    }

    public static final Creator<LearnMoreData> CREATOR = new Creator<LearnMoreData>() {
        @Override
        public LearnMoreData createFromParcel(Parcel in) {
            return new LearnMoreData(in);
        }

        @Override
        public LearnMoreData[] newArray(int size) {
            return new LearnMoreData[size];
        }
    };
}
