/*
 * Holds the target's JSON and reads its id from there, whether the object came from the server or
 * was built from a bare id.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a feed is narrowed to, such as a brand or a merchant; its id goes with the feed request.
 */
public class FeedTarget extends JsonModel {

    public FeedTarget(JSONObject json) {
        super(json);
    }

    protected FeedTarget(Parcel in) {
        super(in);
    }

    /**
     * Builds the JSON itself so getId and parceling work as for a server object; a null id removes
     * the key from the object, so getId then gives null.
     */
    public FeedTarget(String id) {
        super(new JSONObject());
        try {
            json.put("id", id);
        } catch (JSONException ignored) {
        }
    }

    public String getId() {
        return string("id");
    }

    public static final Creator<FeedTarget> CREATOR = new Creator<FeedTarget>() {
        @Override
        public FeedTarget createFromParcel(Parcel in) {
            return new FeedTarget(in);
        }

        @Override
        public FeedTarget[] newArray(int size) {
            return new FeedTarget[size];
        }
    };
}
