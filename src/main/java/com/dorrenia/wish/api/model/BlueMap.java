/*
 * Reads the map's centre and the address there from a blue/map/get response.
 */
package com.dorrenia.wish.api.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.data.model.ShippingAddress;

import org.json.JSONObject;

/**
 * The pickup-store map around a position, as blue/map/get answers it (BlueMapService keeps the
 * whole answer; the position is in its data): where to centre the map, and the address there.
 */
public class BlueMap extends JsonModel {

    public BlueMap(JSONObject json) {
        super(json);
    }

    protected BlueMap(Parcel in) {
        super(in);
    }

    private JSONObject data() {
        JSONObject data = object("data");
        // Without a "data" object, the whole JSON is read instead.
        return data != null ? data : json;
    }

    public Double getLatitude() {
        // has() is checked first, because optDouble gives NaN for a missing key. Here a missing
        // coordinate gives null.
        return data().has("lat") ? data().optDouble("lat") : null;
    }

    public Double getLongitude() {
        return data().has("lng") ? data().optDouble("lng") : null;
    }

    public ShippingAddress getShippingAddress() {
        JSONObject address = data().optJSONObject("shipping_address");
        // Null when the answer carries no address.
        return address != null ? new ShippingAddress(address) : null;
    }

    public static final Creator<BlueMap> CREATOR = new Creator<BlueMap>() {
        @Override
        public BlueMap createFromParcel(Parcel in) {
            return new BlueMap(in);
        }

        @Override
        public BlueMap[] newArray(int size) {
            return new BlueMap[size];
        }
    };
}
