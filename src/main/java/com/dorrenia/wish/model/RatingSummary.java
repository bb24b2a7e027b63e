/*
 * Wraps a ratings summary JSON and builds a new list from its arrays on every call. The two list
 * readers treat a missing array differently: getFilterCounts returns null, while getUserRatings
 * returns an empty list. Callers must check each one to match.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The counts the ratings filters show: all ratings, then one per star count and one for photos.
 */
public class RatingSummary extends JsonModel {

    public RatingSummary(JSONObject json) {
        super(json);
    }

    protected RatingSummary(Parcel in) {
        super(in);
    }

    public long getTotalCount() {
        // optLong gives 0 when total_count is absent.
        return json.optLong("total_count");
    }

    /**
     * One to five stars in slots 0 to 4, photos in slot 5; null when the answer has none.
     */
    public List<Integer> getFilterCounts() {
        JSONArray array = json.optJSONArray("filter_counts");
        // Returning null here, rather than an empty list, lets callers tell a missing
        // filter_counts from an empty one.
        if (array == null) {
            return null;
        }
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // A JSON null stays a null element instead of being dropped, so every count keeps its
            // slot index. For example, [10, null, 3] gives 10, null, 3.
            counts.add(array.isNull(i) ? null : array.optInt(i));
        }
        return counts;
    }

    /**
     * The average rating, 0 to 5.
     */
    public double getRatingValue() {
        // Gives 0.0 when rating is absent or cannot be read as a number.
        return json.optDouble("rating", 0.0);
    }

    public long getRatingCount() {
        return json.optLong("rating_count");
    }

    /**
     * The name of the product or merchant rated.
     */
    public String getName() {
        return string("name");
    }

    /**
     * The number of ratings per star, five stars first; empty when the answer has none.
     */
    public List<Integer> getUserRatings() {
        JSONArray array = json.optJSONArray("user_ratings");
        List<Integer> counts = new ArrayList<>();
        // The null check sits in the loop condition, so a missing array skips the loop and the
        // empty list is returned.
        for (int i = 0; array != null && i < array.length(); i++) {
            counts.add(array.isNull(i) ? null : array.optInt(i));
        }
        return counts;
    }

    public static final Creator<RatingSummary> CREATOR = new Creator<RatingSummary>() {
        @Override
        public RatingSummary createFromParcel(Parcel in) {
            return new RatingSummary(in);
        }

        @Override
        public RatingSummary[] newArray(int size) {
            return new RatingSummary[size];
        }
    };
}
