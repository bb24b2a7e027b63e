/*
 * Subtypes share one JSONObject, never null, that their getters read and writeToParcel saves as
 * text, so only what is in it survives parceling.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A spec the server sends and the app only reads: it keeps the JSON object (which also travels
 * through a Parcel as its text) and its getters read fields of it.
 */
public abstract class JsonModel implements Parcelable {

    protected final JSONObject json;

    protected JsonModel(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    protected JsonModel(Parcel in) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(in.readString());
        } catch (JSONException e) {
            // Text that doesn't parse gives an empty model rather than an exception.
            parsed = new JSONObject();
        }
        json = parsed;
    }

    protected String string(String key) {
        // isNull comes first because optString would turn a JSON null into the text "null"; a
        // number comes back as its text, e.g. 12 as "12".
        return json.isNull(key) ? null : json.optString(key, null);
    }

    protected JSONObject object(String key) {
        return json.optJSONObject(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }
}
