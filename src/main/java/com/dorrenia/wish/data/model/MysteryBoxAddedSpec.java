package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * What the dialog shows when a mystery box was added to the cart.
 */
public class MysteryBoxAddedSpec extends JsonModel {

    public MysteryBoxAddedSpec(JSONObject json) {
        super(json);
    }

    protected MysteryBoxAddedSpec(Parcel in) {
        super(in);
    }

    public static final Creator<MysteryBoxAddedSpec> CREATOR = new Creator<MysteryBoxAddedSpec>() {
        @Override
        public MysteryBoxAddedSpec createFromParcel(Parcel in) {
            return new MysteryBoxAddedSpec(in);
        }

        @Override
        public MysteryBoxAddedSpec[] newArray(int size) {
            return new MysteryBoxAddedSpec[size];
        }
    };
}
