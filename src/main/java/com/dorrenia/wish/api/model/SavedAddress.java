/*
 * Builds a ShippingAddress from the response's data.shipping_address and keeps the same data as
 * its PopupInfo.
 */
package com.dorrenia.wish.api.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.PopupInfo;
import com.dorrenia.wish.data.model.ShippingAddress;

import org.json.JSONObject;

/**
 * The address saved for a location the user picked, read from the whole answer of
 * address/register-location (its data's "shipping_address"), with the pop-ups that answer asks
 * the app to show next.
 */
public class SavedAddress extends ShippingAddress {
    private PopupInfo popupInfo;

    public SavedAddress(JSONObject response) {
        // addressOf is static because it must run before the super constructor. A missing address
        // becomes an empty one.
        super(addressOf(response));
        // PopupInfo is given the data object, or null when there is none.
        popupInfo = new PopupInfo(response != null ? response.optJSONObject("data") : null);
    }

    protected SavedAddress(Parcel in) {
        super(in);
        // The popup info is read after the address fields, in the same order writeToParcel writes
        // them.
        popupInfo = in.readParcelable(PopupInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(popupInfo, flags);
    }

    private static JSONObject addressOf(JSONObject response) {
        JSONObject data = response != null ? response.optJSONObject("data") : null;
        JSONObject address = data != null ? data.optJSONObject("shipping_address") : null;
        return address != null ? address : new JSONObject();
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    public ShippingAddress getShippingAddress() {
        // The saved address is itself the shipping address.
        return this;
    }

    public static final Creator<SavedAddress> CREATOR = new Creator<SavedAddress>() {
        @Override
        public SavedAddress createFromParcel(Parcel in) {
            return new SavedAddress(in);
        }

        @Override
        public SavedAddress[] newArray(int size) {
            return new SavedAddress[size];
        }
    };
}
