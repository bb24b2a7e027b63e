/*
 * Wraps an address's JSON and builds display text from it. The private join helper drops empty
 * parts and puts the separator only between the rest, and the format methods nest joins to make
 * the one-line and multi-line forms. Several getters are plain aliases of others. setId is the
 * only writer, and it changes the wrapped JSON in place.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shipping address as the server keeps it.
 */
public class ShippingAddress extends JsonModel {

    public ShippingAddress(JSONObject json) {
        super(json);
    }

    protected ShippingAddress(Parcel in) {
        super(in);
    }

    public String getId() {
        return string("id");
    }

    public void setId(String id) {
        // put with a string key and a string value has nothing to reject, so the catch never runs
        // in practice; a null id removes the "id" key.
        try {
            json.put("id", id);
        } catch (JSONException ignored) {
        }
    }

    public String getName() {
        return string("name");
    }

    public String getFullName() {
        return getName();
    }

    public String getStreetAddressLineOne() {
        return string("street_address1");
    }

    public String getStreetAddressLineTwo() {
        return string("street_address2");
    }

    public String getStreetAddress() {
        return getStreetAddressLineOne();
    }

    /**
     * Both street lines, on two lines or joined with a comma.
     */
    public String getStreetAddressString(boolean multiline) {
        // Example: "1 Main St" with an empty second line gives "1 Main St", with no trailing
        // separator.
        return join(multiline ? "\n" : ", ", getStreetAddressLineOne(), getStreetAddressLineTwo());
    }

    public String getAddress2() {
        return getStreetAddressLineTwo();
    }

    public String getCity() {
        return string("city");
    }

    public String getState() {
        return string("state");
    }

    public String getZipCode() {
        return string("zipcode");
    }

    public String getCountryCode() {
        return string("country_code");
    }

    public String getPhoneNumber() {
        return string("phone_number");
    }

    public String getCityAndState() {
        return join(", ", getCity(), getState());
    }

    public String getLineTwoAddress() {
        // Example: city "Springfield", no state and zip "12345" give "Springfield, 12345". The
        // empty state is dropped, and an empty city-and-state would be skipped in turn.
        return join(", ", getCityAndState(), getZipCode());
    }

    public String getOneLineAddress() {
        return join(", ", getStreetAddressLineOne(), getStreetAddressLineTwo(), getLineTwoAddress(), getCountryCode());
    }

    public String getFormattedAddress() {
        // Both street lines share one line, so the result is name, street, city-state-zip and
        // country, each on its own line; a missing part removes its whole line.
        return join("\n", getName(), join(", ", getStreetAddressLineOne(), getStreetAddressLineTwo()), getLineTwoAddress(), getCountryCode());
    }

    public String toDisplayString() {
        return getOneLineAddress();
    }

    /**
     * The address on several lines (name, street, city, country) or on one.
     */
    public String toDisplayString(boolean multiLine) {
        return multiLine ? getFormattedAddress() : toDisplayString();
    }

    /**
     * The address as text, on several lines or on one.
     */
    public String format(boolean multiLine) {
        return toDisplayString(multiLine);
    }

    /**
     * Enough to ship to: a name, a street, a city and a country.
     */
    public boolean isValid() {
        // Phone number, state, zip and the second street line are not required.
        return !TextUtils.isEmpty(getName()) && !TextUtils.isEmpty(getStreetAddressLineOne())
                && !TextUtils.isEmpty(getCity()) && !TextUtils.isEmpty(getCountryCode());
    }

    private static String join(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // TextUtils.isEmpty treats null and "" alike, so missing fields are skipped without a
            // null check. With no parts at all the result is an empty string, never null.
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel in) {
            return new ShippingAddress(in);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };
}
