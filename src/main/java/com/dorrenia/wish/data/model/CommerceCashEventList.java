package com.dorrenia.wish.data.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of commerce cash events as commerce-cash-events/get answers it.
 */
public class CommerceCashEventList {

    private final ArrayList<CommerceCashEvent> events = new ArrayList<>();

    public CommerceCashEventList(JSONObject data) {
        JSONArray array = data.optJSONArray("events");
        for (int i = 0; array != null && i < array.length(); i++) {
            events.add(new CommerceCashEvent(array.optJSONObject(i)));
        }
    }

    public List<CommerceCashEvent> getEvents() {
        return events;
    }
}
