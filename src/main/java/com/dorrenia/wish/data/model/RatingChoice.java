/*
 * Wraps one pop-up answer's JSON. The rating and text are read on each call, and getAction maps
 * the "action" string onto the Action enum.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * One answer of the rate-app pop-up: its rating, its text and what choosing it leads to.
 */
public class RatingChoice extends JsonModel {

    public enum Action {
        NONE,
        SHOW_RATE_ON_APP_STORE_POPUP,
        SHOW_APOLOGY_POPUP
    }

    public RatingChoice(JSONObject json) {
        super(json);
    }

    protected RatingChoice(Parcel in) {
        super(in);
    }

    public int getRating() {
        // 0 when "rating" is missing or not a number.
        return json.optInt("rating");
    }

    public String getText() {
        return string("text");
    }

    public Action getAction() {
        // Matches case-insensitively against the enum names, so "show_apology_popup" gives
        // SHOW_APOLOGY_POPUP. A missing key reads as the empty string, matches nothing and falls
        // through to NONE, like any unknown value.
        for (Action action : Action.values()) {
            if (action.name().equalsIgnoreCase(json.optString("action"))) {
                return action;
            }
        }
        return Action.NONE;
    }

    public static final Creator<RatingChoice> CREATOR = new Creator<RatingChoice>() {
        @Override
        public RatingChoice createFromParcel(Parcel in) {
            return new RatingChoice(in);
        }

        @Override
        public RatingChoice[] newArray(int size) {
            return new RatingChoice[size];
        }
    };
}
