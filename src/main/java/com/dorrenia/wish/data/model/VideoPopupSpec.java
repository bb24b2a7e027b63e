/*
 * Keeps a video pop-up's JSON in JsonModel, built from server JSON or rebuilt from a Parcel
 * through CREATOR, and turns its nested video object into a VideoInfo.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.VideoInfo;

import org.json.JSONObject;

/**
 * A pop-up that plays a video.
 */
public class VideoPopupSpec extends JsonModel {

    public VideoPopupSpec(JSONObject json) {
        super(json);
    }

    protected VideoPopupSpec(Parcel in) {
        super(in);
    }

    /** The video the popup plays (its "video" object). */
    public VideoInfo getVideoInfo() {
        JSONObject video = object("video");
        // Every call makes a new VideoInfo, and when object finds no "video" the result is null,
        // so callers must check for it.
        return video == null ? null : new VideoInfo(video);
    }

    /**
     * Parcelable factory; createFromParcel goes through the protected Parcel constructor, which
     * leaves restoring to JsonModel.
     */
    public static final Creator<VideoPopupSpec> CREATOR = new Creator<VideoPopupSpec>() {
        @Override
        public VideoPopupSpec createFromParcel(Parcel in) {
            return new VideoPopupSpec(in);
        }

        @Override
        public VideoPopupSpec[] newArray(int size) {
            return new VideoPopupSpec[size];
        }
    };
}
