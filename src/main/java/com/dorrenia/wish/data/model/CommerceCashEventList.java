/*
 * Parses the response once, in the constructor, and keeps no JSON; unlike the JsonModel types it
 * is not Parcelable.
 */
package com.dorrenia.wish.data.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of commerce cash events as commerce-cash-events/get answers it, with the balance.
 */
public class CommerceCashEventList {

    private final ArrayList<CommerceCashEvent> events = new ArrayList<>();
    private final String balanceText;

    public CommerceCashEventList(JSONObject data) {
        JSONArray array = data.optJSONArray("events");
        // A missing events array leaves the list empty; a non-object element gives optJSONObject
        // null, which JsonModel turns into an empty object.
        for (int i = 0; array != null && i < array.length(); i++) {
            events.add(new CommerceCashEvent(array.optJSONObject(i)));
        }
        balanceText = data.optString("balance_text", null);
    }

    public String getBalanceText() {
        return balanceText;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CommerceCashEvent> getEvents() {
        return events;
    }
}
