/*
 * Keeps a section header's JSON unchanged, with no getters of its own. The parcel constructor and
 * CREATOR let it be written to a parcel and rebuilt from one.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A header above a paged list's sections, kept across a parcel with the
 * list's paging state.
 */
public class SectionHeader extends JsonModel {

    public SectionHeader(JSONObject json) {
        super(json);
    }

    protected SectionHeader(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by name when unparcelling the header.
     */
    public static final Creator<SectionHeader> CREATOR = new Creator<SectionHeader>() {
        @Override
        public SectionHeader createFromParcel(Parcel in) {
            return new SectionHeader(in);
        }

        @Override
        public SectionHeader[] newArray(int size) {
            return new SectionHeader[size];
        }
    };
}
