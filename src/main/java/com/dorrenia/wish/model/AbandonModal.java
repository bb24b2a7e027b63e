/*
 * Each getter reads its key from the wrapped JSON through JsonModel.string on every call, and
 * CREATOR rebuilds the model from a Parcel through the JsonModel parcel constructor.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The dialog shown when the user leaves a checkout unfinished: its title, message and the texts
 * of its two buttons.
 */
public class AbandonModal extends JsonModel {

    public AbandonModal(JSONObject json) {
        super(json);
    }

    protected AbandonModal(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public String getPrimaryButtonText() {
        return string("primary_button_text");
    }

    public String getSecondaryButtonText() {
        return string("secondary_button_text");
    }

    /**
     * Parcelable requires this static CREATOR field; without it, reading an AbandonModal back from
     * a Parcel fails.
     */
    public static final Creator<AbandonModal> CREATOR = new Creator<AbandonModal>() {
        @Override
        public AbandonModal createFromParcel(Parcel in) {
            return new AbandonModal(in);
        }

        @Override
        public AbandonModal[] newArray(int size) {
            return new AbandonModal[size];
        }
    };
}
