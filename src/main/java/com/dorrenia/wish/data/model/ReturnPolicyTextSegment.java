/*
 * Wraps one styled piece of return policy text. The style is derived from "type" on every call,
 * and the text and url are returned as stored.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A piece of a return policy paragraph that is shown bold or as a link.
 */
public class ReturnPolicyTextSegment extends JsonModel {

    public ReturnPolicyTextSegment(JSONObject json) {
        super(json);
    }

    protected ReturnPolicyTextSegment(Parcel in) {
        super(in);
    }

    public enum Type {
        BOLD,
        LINK
    }

    /**
     * The style, from "type" ("bold" or "link"); anything else reads as bold.
     */
    public Type getType() {
        // Calling equalsIgnoreCase on the literal keeps a null from string from throwing, and
        // "Link" or "LINK" still match.
        return "link".equalsIgnoreCase(string("type")) ? Type.LINK : Type.BOLD;
    }

    public String getText() {
        return string("text");
    }

    public String getUrl() {
        // Nothing here ties this to LINK segments or checks that a url is present.
        return string("url");
    }

    public static final Creator<ReturnPolicyTextSegment> CREATOR = new Creator<ReturnPolicyTextSegment>() {
        @Override
        public ReturnPolicyTextSegment createFromParcel(Parcel in) {
            return new ReturnPolicyTextSegment(in);
        }

        @Override
        public ReturnPolicyTextSegment[] newArray(int size) {
            return new ReturnPolicyTextSegment[size];
        }
    };
}
