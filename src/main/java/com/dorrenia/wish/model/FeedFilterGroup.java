/*
 * Holds a named list of feed filters built from JSON and links a filter to its sub-filters in
 * FeedFilter's tree. It parcels its name and then its filters, and each filter parcels its own
 * groups in turn, so a whole tab tree moves through one Parcel.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A named group of feed filters.
 */
public class FeedFilterGroup implements Parcelable {

    private final String name;
    private final ArrayList<FeedFilter> filters = new ArrayList<>();

    public FeedFilterGroup(JSONObject json) {
        // A missing name gives null; a missing "filters" array leaves the list empty.
        name = json.optString("name", null);
        JSONArray array = json.optJSONArray("filters");
        for (int i = 0; array != null && i < array.length(); i++) {
            filters.add(new FeedFilter(array.optJSONObject(i)));
        }
    }

    protected FeedFilterGroup(Parcel in) {
        name = in.readString();
        // Must follow the order writeToParcel uses: the name first, then the filter list.
        in.readTypedList(filters, FeedFilter.CREATOR);
    }

    public String getName() {
        return name;
    }

    public List<FeedFilter> getFilters() {
        return filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(filters);
    }

    public static final Creator<FeedFilterGroup> CREATOR = new Creator<FeedFilterGroup>() {
        @Override
        public FeedFilterGroup createFromParcel(Parcel in) {
            return new FeedFilterGroup(in);
        }

        @Override
        public FeedFilterGroup[] newArray(int size) {
            return new FeedFilterGroup[size];
        }
    };
}
