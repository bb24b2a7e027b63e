/*
 * Wraps the server's JSON for the feedback dialog and reads each field by its snake_case key on
 * every getter call, so nothing is copied out when the object is built. The JSON constructor
 * serves a fresh response, while CREATOR rebuilds the same model through the protected Parcel
 * constructor after it has crossed an Intent or saved state.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * What the feedback dialog asks about: the product image and description, the buttons' texts,
 * where writing a review leads and the tracking info its tap logs.
 */
public class FeedbackInfo extends JsonModel {

    public FeedbackInfo(JSONObject json) {
        super(json);
    }

    protected FeedbackInfo(Parcel in) {
        super(in);
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public String getDescription() {
        return string("description");
    }

    public String getButtonText() {
        return string("button_text");
    }

    public String getDismissText() {
        return string("dismiss_text");
    }

    public String getDeepLink() {
        return string("deep_link");
    }

    public String getTrackingInfo() {
        return string("tracking_info");
    }

    public static final Creator<FeedbackInfo> CREATOR = new Creator<FeedbackInfo>() {
        @Override
        public FeedbackInfo createFromParcel(Parcel in) {
            return new FeedbackInfo(in);
        }

        @Override
        public FeedbackInfo[] newArray(int size) {
            return new FeedbackInfo[size];
        }
    };
}
