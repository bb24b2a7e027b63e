/*
 * Wraps one pop-up object of a server answer and reads its title, description and button text on
 * each call through the inherited string helper. The Parcel constructor hands the parcel to
 * JsonModel, and CREATOR uses it to rebuild the pop-up on the receiving side.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A simple pop-up after login (or a terms-of-use update): title, text and button.
 */
public class PopupSpec extends JsonModel {

    public PopupSpec(JSONObject json) {
        super(json);
    }

    protected PopupSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getDescription() {
        return string("description");
    }

    public String getButtonText() {
        return string("button_text");
    }

    public static final Creator<PopupSpec> CREATOR = new Creator<PopupSpec>() {
        @Override
        public PopupSpec createFromParcel(Parcel in) {
            return new PopupSpec(in);
        }

        @Override
        public PopupSpec[] newArray(int size) {
            return new PopupSpec[size];
        }
    };
}
