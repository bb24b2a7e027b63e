/*
 * Adds a required, non-empty list of KeyValuePair items to the transaction-id message. The JSON
 * constructor first lets the superclass parse its fields, then reads an array under a string-table
 * key and converts it with KeyValuePair.parseList. A missing or malformed array, or one with no
 * items, is rejected with ErrorCode.INVALID_MESSAGE. The list is parcelled as a typed list after
 * the superclass state and restored with KeyValuePair.CREATOR.
 */
package com.adyen.threeds2.internal.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.adyen.threeds2.internal.error.SdkException;

/**
 * Extends {@link ThreeDsMessageWithId}
 * Adds required field of {@link KeyValuePair} list
 */
public final class ThreeDsMessageWithItems extends ThreeDsMessageWithId {

    /**
     * @return the key-value items of the message
     */
    public List<KeyValuePair> getItems() {
        return items;
    }

    private final List<KeyValuePair> items;

    ThreeDsMessageWithItems(final JSONObject jsonObject) throws SdkException {
        super(jsonObject);
        try {
            final JSONArray array = jsonObject.getJSONArray(resources.strings.StringTable.StringDecoder.decode(158));
            items = KeyValuePair.parseList(array);
            // An empty array parses to an empty list, and that list is refused here, so every
            // JSON-built instance has at least one item.
            if (items.isEmpty()) {
                throw new SdkException(resources.strings.StringTable.StringDecoder.decode(159), ErrorCode.INVALID_MESSAGE);
            }
        } catch (JSONException e) {
            throw new SdkException(resources.strings.StringTable.StringDecoder.decode(160), e, ErrorCode.INVALID_MESSAGE);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final ThreeDsMessageWithItems that = (ThreeDsMessageWithItems) o;

        // List equality compares the pairs element by element in order, using KeyValuePair.equals
        // on key and value.
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The list hash depends on element order and on each pair's key and value hash.
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.items);
    }

    protected ThreeDsMessageWithItems(final Parcel in) {
        super(in);
        // createTypedArrayList rebuilds each element through KeyValuePair.CREATOR, matching the
        // writeTypedList call in writeToParcel.
        this.items = in.createTypedArrayList(KeyValuePair.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ThreeDsMessageWithItems> CREATOR = new Parcelable.Creator<ThreeDsMessageWithItems>() {
        @Override
        public ThreeDsMessageWithItems createFromParcel(final Parcel source) {
            return new ThreeDsMessageWithItems(source);
        }

        @Override
        public ThreeDsMessageWithItems[] newArray(final int size) {
            return new ThreeDsMessageWithItems[size];
        }
    };
}
