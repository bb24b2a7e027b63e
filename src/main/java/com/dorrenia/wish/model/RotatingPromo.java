/*
 * Wraps a category-picking promotion's JSON. The texts are read straight from it, and both
 * category lists go through one helper that turns a JSON array into ProductTagGroups. That helper
 * builds a new list on every call.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A promotion that asks the user to pick the categories they like: its texts, the categories and
 * those already picked.
 */
public class RotatingPromo extends JsonModel {

    public RotatingPromo(JSONObject json) {
        super(json);
    }

    protected RotatingPromo(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public String getActionText() {
        return string("action_text");
    }

    public String getCloseText() {
        return string("close_text");
    }

    public ArrayList<ProductTagGroup> getCategories() {
        return groups("categories");
    }

    public ArrayList<ProductTagGroup> getSelectedCategories() {
        return groups("selected_categories");
    }

    /**
     * Returns null for a missing or non-array key but an empty list for an empty array, so callers
     * can tell the two apart.
     */
    private ArrayList<ProductTagGroup> groups(String key) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        ArrayList<ProductTagGroup> groups = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject gives null for an entry that is not an object, and ProductTagGroup
            // then receives that null.
            groups.add(new ProductTagGroup(array.optJSONObject(i)));
        }
        return groups;
    }

    public static final Creator<RotatingPromo> CREATOR = new Creator<RotatingPromo>() {
        @Override
        public RotatingPromo createFromParcel(Parcel in) {
            return new RotatingPromo(in);
        }

        @Override
        public RotatingPromo[] newArray(int size) {
            return new RotatingPromo[size];
        }
    };
}
