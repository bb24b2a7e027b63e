/*
 * Keeps a section's JSON unchanged, with no getters of its own. The parcel constructor and CREATOR
 * let it be written to a parcel and rebuilt from one.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A section of a paged list, kept across a parcel with the
 * list's paging state.
 */
public class Section extends JsonModel {

    public Section(JSONObject json) {
        super(json);
    }

    protected Section(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by name when unparcelling.
     */
    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
