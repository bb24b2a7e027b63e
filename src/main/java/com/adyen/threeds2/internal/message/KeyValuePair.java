/*
 * Holds one key and one string value taken from a single-entry JSON object, and turns a JSON array
 * of such objects into a list. Instances compare and hash by key and value. They can be written to
 * a Parcel and rebuilt from it, in key-then-value order.
 */
package com.adyen.threeds2.internal.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeyValuePair extends JsonMessage implements Parcelable {
    private final String key;

    private final String value;

    KeyValuePair(final JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // the first key of the object is taken as the pair's key
        this.key = jsonObject.keys().next();
        // getString throws JSONException when the value is absent. An object with no keys fails
        // one line earlier, because keys().next() throws NoSuchElementException.
        this.value = jsonObject.getString(key);
    }

    /**
     * Builds pairs in array order. An element that is not a JSON object stops parsing with
     * JSONException, and an empty array yields an empty list, so any non-empty rule is left to
     * callers.
     */
    static List<KeyValuePair> parseList(final JSONArray array) throws JSONException {
        final List<KeyValuePair> keyValuePairList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            final JSONObject jsonObject = array.getJSONObject(i);
            final KeyValuePair pair = new KeyValuePair(jsonObject);
            keyValuePairList.add(pair);
        }
        return keyValuePairList;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final KeyValuePair that = (KeyValuePair) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Example: a key hash of 5 and a value hash of 2 give 31 * 5 + 2 = 157. A null part counts
        // as 0, matching the null-tolerant equals.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return String value
     */
    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The Parcel constructor reads these two strings back in this same order, so the two
        // methods must change together.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected KeyValuePair(final Parcel in) {
        super(in);
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<KeyValuePair> CREATOR = new Parcelable.Creator<KeyValuePair>() {
        @Override
        public KeyValuePair createFromParcel(final Parcel source) {
            return new KeyValuePair(source);
        }

        @Override
        public KeyValuePair[] newArray(final int size) {
            return new KeyValuePair[size];
        }
    };
}
