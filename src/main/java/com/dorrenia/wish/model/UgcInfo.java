/*
 * Wraps the server's JSON for a request for shopper photos or video, reading each field through
 * the JsonModel accessors. The nested feedback_data object becomes a new FeedbackInfo on every
 * call. Nothing is cached, and CREATOR rebuilds the instance from a Parcel.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The product a user is asked to give feedback (photos, video) on.
 */
public class UgcInfo extends JsonModel {

    public UgcInfo(JSONObject json) {
        super(json);
    }

    protected UgcInfo(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getSubtitle() {
        return string("subtitle");
    }

    /**
     * The count the header's digits show.
     */
    public int getRating() {
        // optInt yields 0 when rating is absent or unreadable, so a missing rating is
        // indistinguishable from a real 0.
        return json.optInt("rating");
    }

    /**
     * The product the feedback is asked on, or null when the server sent none.
     */
    public FeedbackInfo getFeedbackData() {
        JSONObject data = object("feedback_data");
        return data != null ? new FeedbackInfo(data) : null;
    }

    public static final Creator<UgcInfo> CREATOR = new Creator<UgcInfo>() {
        @Override
        public UgcInfo createFromParcel(Parcel in) {
            return new UgcInfo(in);
        }

        @Override
        public UgcInfo[] newArray(int size) {
            return new UgcInfo[size];
        }
    };
}
