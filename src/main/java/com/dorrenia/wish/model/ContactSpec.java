/*
 * Holds a contact's name and email, read from an API JSON object and carried across Android
 * parcels as two strings, email first.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class ContactSpec extends ApiModel implements Parcelable {
    private String name;
    private String email;

    public ContactSpec(JSONObject args) {
        super(args);
    }

    @Override
    @SneakyThrows
    protected void parseFields(JSONObject response) {
        // Both keys are required: getString throws JSONException for a missing key, and
        // @SneakyThrows rethrows it unchecked.
        this.email = response.getString("email");
        this.name = response.getString("name");
    }

    public String getEmail() {
        return this.email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Email goes first; if the Parcel constructor read in another order, the two strings would
        // swap.
        dest.writeString(this.email);
        dest.writeString(this.name);
    }


    protected ContactSpec(Parcel in) {
        // read in the same order as writeToParcel writes
        this.email = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ContactSpec> CREATOR = new Parcelable.Creator<ContactSpec>() {
        @Override
        public ContactSpec createFromParcel(Parcel source) {
            return new ContactSpec(source);
        }

        @Override
        public ContactSpec[] newArray(int size) {
            return new ContactSpec[size];
        }
    };
}
