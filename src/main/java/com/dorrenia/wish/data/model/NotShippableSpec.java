/*
 * Reads the pop-up's title, description and button text from its JSON on each call; each is null
 * when its key is missing or JSON null.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The pop-up telling that items can't be shipped to the user's country.
 */
public class NotShippableSpec extends JsonModel {

    public NotShippableSpec(JSONObject json) {
        super(json);
    }

    protected NotShippableSpec(Parcel in) {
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

    /**
     * Rebuilds the spec from the JSON text JsonModel wrote, so all three texts survive a Parcel
     * round trip.
     */
    public static final Creator<NotShippableSpec> CREATOR = new Creator<NotShippableSpec>() {
        @Override
        public NotShippableSpec createFromParcel(Parcel in) {
            return new NotShippableSpec(in);
        }

        @Override
        public NotShippableSpec[] newArray(int size) {
            return new NotShippableSpec[size];
        }
    };
}
