/*
 * A notification definition read from a JSON API object or rebuilt from a Parcel. parseFields
 * reads the required timing and text keys, converts the interval to milliseconds, and starts
 * loading any image and video thumbnail through the shared ImageLoader as a side effect. It also
 * fills defaults for the media type and the notification cap. MediaType turns the integer
 * media_type code into an enum and back, which both JSON parsing and Parcel round trips rely on.
 * Rebuilding from a Parcel does not prefetch images again.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.http.ImageLoader;
import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotification extends ApiModel implements Parcelable {
    /**
     * The integer codes are what the JSON and the Parcel carry; the enum is only held in memory.
     */
    public enum MediaType {
        UNKNOWN(0),
        NONE(1),
        VIDEO(2),
        PHOTO(3),
        REVIEW(4);

        private int code;

        MediaType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Codes 1 to 4 map to their constants, and any other value, such as 0 or 7, becomes
         * UNKNOWN, so this never returns null.
         */
        public static MediaType fromCode(int code) {
            switch (code) {
                case 1: {
                    return NONE;
                }

                case 2: {
                    return VIDEO;
                }

                case 3: {
                    return PHOTO;
                }

                case 4: {
                    return REVIEW;
                }

                default: {
                    return UNKNOWN;
                }
            }
        }
    }

    private long delay;
    private long intervalMillis;
    private String id;
    private String target;
    private String text;
    private String type;
    private String imageUrl;
    private MediaType mediaType;
    private String videoThumbnailUrl;
    /**
     * Holds -1 when the JSON has no max_notifications key.
     */
    private int maxNotifications;

    public LocalNotification(JSONObject json) {
        super(json);
    }

    private void prefetchImage(String imageUrl) {
        // Only hands a request to the singleton ImageLoader; nothing comes back to the caller.
        ImageLoader.ImageRequest request = new ImageLoader.ImageRequest(imageUrl);
        ImageLoader.getInstance().loadImage(request);
    }

    @Override
    protected void parseFields(JSONObject json) {
        try {
            // delay, interval, id, target, text and type are required; a missing one throws
            // JSONException before the optional fields are read.
            this.delay = json.getLong("delay");
            // interval is multiplied by 1000, treating it as seconds: 90 becomes 90000 ms. delay
            // is stored as given, without scaling.
            this.intervalMillis = json.getLong("interval")*1000;
            this.id = json.getString("id");
            this.target = json.getString("target");
            this.text = json.getString("text");
            this.type = json.getString("type");
            this.imageUrl = JsonUtils.optString(json, "image_url");
            this.videoThumbnailUrl = JsonUtils.optString(json, "video_thumbnail_url");

            // A URL is prefetched only when optString yields a non-null value, so parsing can
            // start image loads before any caller reads the notification.
            if (this.imageUrl != null) {
                prefetchImage(this.imageUrl);
            }

            if (this.videoThumbnailUrl != null) {
                prefetchImage(this.videoThumbnailUrl);
            }

            // A missing media_type falls back to UNKNOWN's code 0, which fromCode maps back to
            // UNKNOWN.
            this.mediaType = MediaType.fromCode(json.optInt("media_type", MediaType.UNKNOWN.getCode()));

            // has() only checks presence, so a present key with a non-integer value still makes
            // getInt throw.
            if (json.has("max_notifications")) {
                this.maxNotifications = json.getInt("max_notifications");
            } else {
                this.maxNotifications = -1;
            }
        } catch (JSONException e) {
            // The same unchecked rethrow as in Album: the JSONException propagates unchanged
            // without a throws clause.
            throw rethrow(e);
        }
    }

    public long getDelay() {
        return delay;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaxNotifications() {
        return maxNotifications;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getId() {
        return this.id;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public String getTarget() {
        return this.target;
    }

    public String getText() {
        return this.text;
    }

    public String getType() {
        return this.type;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.delay);
        dest.writeLong(this.intervalMillis);
        dest.writeString(this.id);
        dest.writeString(this.target);
        dest.writeString(this.text);
        dest.writeString(this.type);
        dest.writeString(this.imageUrl);
        dest.writeString(this.videoThumbnailUrl);
        // The enum travels as its integer code, and fromCode restores it on read, so an
        // unrecognised code comes back as UNKNOWN.
        dest.writeInt(this.mediaType.getCode());
        dest.writeInt(maxNotifications);
    }

    protected LocalNotification(Parcel in) {
        // Reads fields in exactly the order writeToParcel wrote them and, unlike parseFields, does
        // not prefetch images.
        this.delay = in.readLong();
        this.intervalMillis = in.readLong();
        this.id = in.readString();
        this.target = in.readString();
        this.text = in.readString();
        this.type = in.readString();
        this.imageUrl = in.readString();
        this.videoThumbnailUrl = in.readString();
        this.mediaType = MediaType.fromCode(in.readInt());
        this.maxNotifications = in.readInt();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final Parcelable.Creator<LocalNotification> CREATOR = new Parcelable.Creator<LocalNotification>() {
        @Override
        public LocalNotification createFromParcel(Parcel source) {
            return new LocalNotification(source);
        }

        @Override
        public LocalNotification[] newArray(int size) {
            return new LocalNotification[size];
        }
    };
}
