/*
 * Reads the rate-app pop-up from its JSON on demand. getContent builds a fresh Content on every
 * call, with one RatingChoice per entry of "options", and getApology does the same for the apology
 * block. The event id comes straight from "event_id". Content and ApologySpec copy their fields
 * once in their constructors, so they do not follow later changes to the JSON.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The rate-app pop-up: its text and answers, the event its answers are logged under, and the
 * apology shown after a low rating.
 */
public class RateAppPopupData extends JsonModel {

    /**
     * What the pop-up asks, with its answers.
     */
    public static class Content {
        private final String title;
        private final String message;
        private final List<RatingChoice> options = new ArrayList<>();

        Content(JSONObject json) {
            // optString with a null fallback gives null, not an empty string, when the key is
            // missing.
            title = json.optString("title", null);
            message = json.optString("message", null);
            JSONArray array = json.optJSONArray("options");
            // The null check in the loop condition lets a missing or non-array "options" leave the
            // list empty instead of throwing.
            for (int i = 0; array != null && i < array.length(); i++) {
                options.add(new RatingChoice(array.optJSONObject(i)));
            }
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public List<RatingChoice> getOptions() {
            return options;
        }
    }

    public static class ApologySpec {
        private final String title;
        private final String message;

        ApologySpec(JSONObject json) {
            title = json.optString("title", null);
            message = json.optString("message", null);
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }

    public RateAppPopupData(JSONObject json) {
        super(json);
    }

    protected RateAppPopupData(Parcel in) {
        super(in);
    }

    public int getEventId() {
        // 0 when "event_id" is missing or not a number.
        return json.optInt("event_id");
    }

    public Content getContent() {
        // With no content object, this still returns a Content built from an empty object: null
        // title and message and no options, never a null Content.
        return new Content(object("content") != null ? object("content") : new JSONObject());
    }

    public ApologySpec getApology() {
        // Unlike getContent, this returns null when there is no apology, so callers must check
        // before showing it.
        return object("apology") != null ? new ApologySpec(object("apology")) : null;
    }

    public static final Creator<RateAppPopupData> CREATOR = new Creator<RateAppPopupData>() {
        @Override
        public RateAppPopupData createFromParcel(Parcel in) {
            return new RateAppPopupData(in);
        }

        @Override
        public RateAppPopupData[] newArray(int size) {
            return new RateAppPopupData[size];
        }
    };
}
