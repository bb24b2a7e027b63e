/*
 * Wraps one bottom sheet row's JSON and exposes its text as a TextSpec.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A row of text in the body of a bottom sheet.
 */
public class ContentBody extends JsonModel {

    public ContentBody(JSONObject json) {
        super(json);
    }

    protected ContentBody(Parcel in) {
        super(in);
    }

    public TextSpec getText() {
        // Null when "text" holds no object; otherwise a new TextSpec is built on each call.
        JSONObject text = object("text");
        return text != null ? new TextSpec(text) : null;
    }

    public static final Creator<ContentBody> CREATOR = new Creator<ContentBody>() {
        @Override
        public ContentBody createFromParcel(Parcel in) {
            return new ContentBody(in);
        }

        @Override
        public ContentBody[] newArray(int size) {
            return new ContentBody[size];
        }
    };
}
