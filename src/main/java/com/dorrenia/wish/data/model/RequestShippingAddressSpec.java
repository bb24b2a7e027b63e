/*
 * Wraps the address pop-up's JSON and reads its title on each call; CREATOR restores it from a
 * parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The pop-up asking for a shipping address.
 */
public class RequestShippingAddressSpec extends JsonModel {

    public RequestShippingAddressSpec(JSONObject json) {
        super(json);
    }

    protected RequestShippingAddressSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    /**
     * Looked up by name when the object is read back from a parcel; it passes the parcel to the
     * protected constructor.
     */
    public static final Creator<RequestShippingAddressSpec> CREATOR = new Creator<RequestShippingAddressSpec>() {
        @Override
        public RequestShippingAddressSpec createFromParcel(Parcel in) {
            return new RequestShippingAddressSpec(in);
        }

        @Override
        public RequestShippingAddressSpec[] newArray(int size) {
            return new RequestShippingAddressSpec[size];
        }
    };
}
