/*
 * Holds a video's JSON and picks which URL a player should load: the short or long cut when one is
 * asked for and present, otherwise the full url. It can also be built from a bare URL.
 * updateFromJson merges later server data into the same JSON object, so every getter afterwards
 * sees the merged fields. CREATOR restores it from a Parcel.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A video: its URLs and thumbnail.
 */
public class VideoInfo extends JsonModel {

    public VideoInfo(JSONObject json) {
        super(json);
    }

    public VideoInfo(String url) {
        super(urlJson(url));
    }

    private static JSONObject urlJson(String url) {
        JSONObject json = new JSONObject();
        try {
            // The key is a fixed non-null literal and the value a string, so the catch only
            // satisfies the checked exception; a null url leaves the key unset.
            json.put("url", url);
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }

    protected VideoInfo(Parcel in) {
        super(in);
    }

    public String getThumbnailUrl() {
        return string("thumbnail_url");
    }

    public String getUrl() {
        return string("url");
    }

    /**
     * The cut of the video a screen plays; the full video when none is asked for.
     */
    public enum VideoLength {
        SHORT,
        LONG
    }

    /**
     * The URL of the asked-for cut, or of the full video when that cut is missing or none is asked
     * for.
     */
    public String getUrl(VideoLength length) {
        String url = null;
        if (length == VideoLength.SHORT) {
            url = string("short_url");
        } else if (length == VideoLength.LONG) {
            url = string("long_url");
        }
        // Example: SHORT with no short_url falls back to url, and a null length skips both
        // branches and also returns url.
        return url != null ? url : getUrl();
    }

    /**
     * Takes the fields of a newer answer about the same video, keeping those it does not name.
     */
    public void updateFromJson(JSONObject data) throws org.json.JSONException {
        for (java.util.Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Keys in data overwrite same-named keys in place on the held json, and keys that data
            // does not name stay as they were.
            json.put(key, data.get(key));
        }
    }

    /**
     * Whether the merchant, not a shopper, posted the video.
     */
    public boolean isMerchantVideo() {
        return json.optBoolean("is_merchant_video");
    }

    public boolean isImmersive() {
        return json.optBoolean("immersive");
    }

    public double getAspectRatio() {
        // A missing or unreadable aspect_ratio reads as 0.
        return json.optDouble("aspect_ratio", 0);
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
