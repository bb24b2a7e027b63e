/*
 * Reads the appeal-approved pop-up's title, description and button text from its JSON on each
 * call, and can travel in a Parcel through JsonModel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The pop-up telling that a refund appeal was approved.
 */
public class AppealApprovedPopupSpec extends JsonModel {

    public AppealApprovedPopupSpec(JSONObject json) {
        super(json);
    }

    protected AppealApprovedPopupSpec(Parcel in) {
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
     * Parcel reads go through the protected Parcel constructor, which hands the Parcel to
     * JsonModel.
     */
    public static final Creator<AppealApprovedPopupSpec> CREATOR = new Creator<AppealApprovedPopupSpec>() {
        @Override
        public AppealApprovedPopupSpec createFromParcel(Parcel in) {
            return new AppealApprovedPopupSpec(in);
        }

        @Override
        public AppealApprovedPopupSpec[] newArray(int size) {
            return new AppealApprovedPopupSpec[size];
        }
    };
}
