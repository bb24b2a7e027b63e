/*
 * Reads the pop-up's title, description and button text straight from its JSON on each call; each
 * gives null when its key is missing or JSON null.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The pop-up asking to fix a bouncing email address.
 */
public class FixEmailSpec extends JsonModel {

    public FixEmailSpec(JSONObject json) {
        super(json);
    }

    protected FixEmailSpec(Parcel in) {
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
     * Restores the spec from its JSON text, so a Parcel round trip keeps every field the getters
     * read.
     */
    public static final Creator<FixEmailSpec> CREATOR = new Creator<FixEmailSpec>() {
        @Override
        public FixEmailSpec createFromParcel(Parcel in) {
            return new FixEmailSpec(in);
        }

        @Override
        public FixEmailSpec[] newArray(int size) {
            return new FixEmailSpec[size];
        }
    };
}
