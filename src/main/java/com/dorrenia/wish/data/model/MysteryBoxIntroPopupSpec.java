/*
 * Holds only a delay, read from the JSON on each call.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The mystery box introduction, shown after the given delay.
 */
public class MysteryBoxIntroPopupSpec extends JsonModel {

    public MysteryBoxIntroPopupSpec(JSONObject json) {
        super(json);
    }

    protected MysteryBoxIntroPopupSpec(Parcel in) {
        super(in);
    }

    /**
     * Milliseconds; 0 when delay_ms is missing or not a number, while a numeric string such as
     * "1500" reads as 1500.
     */
    public long getDelayMs() {
        return json.optLong("delay_ms");
    }

    /**
     * Rebuilds from the parceled JSON text.
     */
    public static final Creator<MysteryBoxIntroPopupSpec> CREATOR = new Creator<MysteryBoxIntroPopupSpec>() {
        @Override
        public MysteryBoxIntroPopupSpec createFromParcel(Parcel in) {
            return new MysteryBoxIntroPopupSpec(in);
        }

        @Override
        public MysteryBoxIntroPopupSpec[] newArray(int size) {
            return new MysteryBoxIntroPopupSpec[size];
        }
    };
}
