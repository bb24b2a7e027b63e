/*
 * Turns the referral list JSON into rows. getItems builds a new list of Item wrappers from the
 * "items" array on every call, and each Item reads its referrer, status and flags from its own
 * object when asked. Nothing is cached, so each call parses the array again.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.TextSpec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The people the user referred, one row each with its status.
 */
public class ReferralHistory extends JsonModel {

    public ReferralHistory(JSONObject json) {
        super(json);
    }

    protected ReferralHistory(Parcel in) {
        super(in);
    }

    public List<Item> getItems() {
        List<Item> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("items");
        // A missing "items" key gives an empty list rather than null.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new Item(array.optJSONObject(i)));
        }
        return items;
    }

    /**
     * One referral: who was referred, its status, and whether the row shows the money bag and
     * opens on a click.
     */
    public static class Item {
        private final JSONObject json;

        public Item(JSONObject json) {
            // A null entry (optJSONObject gives null for a non-object element) becomes an empty
            // object, so every getter still works and returns null or false.
            this.json = json != null ? json : new JSONObject();
        }

        public TextSpec getReferrer() {
            JSONObject spec = json.optJSONObject("referrer");
            // Null when the row has no referrer object, so callers must check before building text
            // from it.
            return spec != null ? new TextSpec(spec) : null;
        }

        public TextSpec getStatus() {
            JSONObject spec = json.optJSONObject("status");
            return spec != null ? new TextSpec(spec) : null;
        }

        public boolean hasMoneyBagIcon() {
            // False unless the JSON holds true, for this flag and for "clickable" alike.
            return json.optBoolean("money_bag_icon");
        }

        public boolean isClickable() {
            return json.optBoolean("clickable");
        }
    }

    public static final Creator<ReferralHistory> CREATOR = new Creator<ReferralHistory>() {
        @Override
        public ReferralHistory createFromParcel(Parcel in) {
            return new ReferralHistory(in);
        }

        @Override
        public ReferralHistory[] newArray(int size) {
            return new ReferralHistory[size];
        }
    };
}
