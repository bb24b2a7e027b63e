/*
 * Wraps one rating's JSON and reads each field when its getter runs. It turns the rating's photo
 * or video into MediaSource objects stamped with the rating's ids, stars, size and downvote state.
 * The setters write back into that same JSON, so later getters see the new values. Calling setUrl
 * and then setMediaType switches a rating between photo and video.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.util2.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product rating: its stars, text, author and votes.
 */
public class Rating extends JsonModel {

    public Rating(JSONObject json) {
        super(json);
    }

    protected Rating(Parcel in) {
        super(in);
    }

    /**
     * Null when the rating has no date or it does not parse.
     */
    public Date getDate() {
        String date = string("date");
        return date != null ? DateUtil.parseDate(date) : null;
    }

    public RatingAuthor getAuthor() {
        // A new RatingAuthor is built on every call.
        return new RatingAuthor(object("author"));
    }

    /**
     * The stars given, 1 to 5.
     */
    public int getRating() {
        return json.optInt("rating");
    }

    public String getProductName() {
        return string("product_name");
    }

    /**
     * The parameters logged with events about this rating.
     */
    public Map<String, String> getTrackingParams() {
        return params("tracking_params");
    }

    /**
     * The parameters logged with events about a video notification's rating.
     */
    public Map<String, String> getNotificationParams() {
        return params("notification_params");
    }

    /**
     * Shared by both params getters. Every value of the nested object is stored as text through
     * optString, in a HashMap that does not keep the JSON's order. When object(key) gives null,
     * the map is empty rather than null.
     */
    private Map<String, String> params(String key) {
        Map<String, String> params = new HashMap<>();
        JSONObject tracking = object(key);
        if (tracking != null) {
            Iterator<String> keys = tracking.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                params.put(name, tracking.optString(name));
            }
        }
        return params;
    }

    /**
     * The rating's own video or photo; null when it has neither.
     */
    public MediaSource getMediaSource() {
        String videoUrl = getVideoUrl();
        // The video is checked before the photo, so a rating with both yields only its video; an
        // empty string counts as no URL.
        if (videoUrl != null && !videoUrl.isEmpty()) {
            return ofRating(new MediaSource(new VideoInfo(videoUrl)));
        }
        String imageUrl = getImageUrl();
        return imageUrl != null && !imageUrl.isEmpty() ? ofRating(new MediaSource(new ImageSource(imageUrl))) : null;
    }

    /**
     * The product's image, shown when the rating carries no media of its own.
     */
    public MediaSource getFallbackMediaSource() {
        String url = string("product_image_url");
        return url != null ? new MediaSource(new ImageSource(url)) : null;
    }

    /**
     * Replaces the rating's media URL: the video's when the rating is a video, else the photo's.
     */
    public void setUrl(String url) {
        String videoUrl = getVideoUrl();
        // Example: for a video rating that the user replaces with a photo, the photo URL is first
        // written into video_url, since the rating still reads as a video; setMediaType(Image)
        // then moves it to image_url.
        put(videoUrl != null && !videoUrl.isEmpty() ? "video_url" : "image_url", url);
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        put("thumbnail_url", thumbnailUrl);
    }

    /**
     * Moves the URL that setUrl stored to the video's or the photo's field, so that a rating that
     * changed between photo and video reads as the new kind.
     */
    public void setMediaType(MediaSource.MediaType mediaType) {
        // Trace for a photo rating switched to video: from is image_url, to is video_url and
        // wasVideo is false, so image_url's value is copied to video_url and image_url is removed.
        // Any value other than Video, null included, counts as a photo.
        String from = mediaType == MediaSource.MediaType.Video ? "image_url" : "video_url";
        String to = mediaType == MediaSource.MediaType.Video ? "video_url" : "image_url";
        String videoUrl = getVideoUrl();
        boolean wasVideo = videoUrl != null && !videoUrl.isEmpty();
        String url = string(from);
        // Nothing moves when the kind stays the same or when the source field gives null, so a
        // second call with the same type changes only media_type.
        if (wasVideo != (mediaType == MediaSource.MediaType.Video) && url != null) {
            put(to, url);
            json.remove(from);
        }
        // With Android's org.json, putting a null value removes media_type.
        put("media_type", mediaType != null ? mediaType.getValue() : null);
    }

    public void setSourceId(String sourceId) {
        put("source_id", sourceId);
    }

    /**
     * Every setter writes through here, so none of them throws JSONException to its caller.
     */
    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a string or number value is always accepted
        }
    }

    public String getProductId() {
        return string("product_id");
    }

    public String getId() {
        return string("id");
    }

    public String getText() {
        return string("text");
    }

    public int getCount() {
        return json.optInt("count");
    }

    public String getVideoUrl() {
        return string("video_url");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    /**
     * The picture of the rating's video.
     */
    public String getThumbnailUrl() {
        return string("thumbnail_url");
    }

    /**
     * The rating's photo, or null when it has none.
     */
    public MediaSource getFirstMediaSource() {
        String imageUrl = getImageUrl();
        // Unlike getMediaSource, the photo and video getters work independently, so a rating with
        // both yields both; the last constructor argument is false for the photo and true for the
        // video.
        return imageUrl != null && !imageUrl.isEmpty() ? ofRating(new MediaSource(-1, imageUrl, getText(), false)) : null;
    }

    /**
     * The rating's video, or null when it has none.
     */
    public MediaSource getSecondMediaSource() {
        String videoUrl = getVideoUrl();
        return videoUrl != null && !videoUrl.isEmpty() ? ofRating(new MediaSource(-1, videoUrl, getText(), true)) : null;
    }

    /**
     * Stamps a new source with the rating's id, media ids, stars, size and downvote state, read
     * from the JSON at call time, so a source built before a setter ran keeps the older values.
     */
    private MediaSource ofRating(MediaSource source) {
        source.setRatingId(getId());
        source.setImageId(string("image_id"));
        source.setVideoId(string("video_id"));
        source.setRating(getRating());
        source.setSize(string("size"));
        source.setUserDownvoted(json.optBoolean("user_downvoted"));
        source.setDownvoteCount(json.optInt("downvote_count"));
        return source;
    }

    /**
     * The rating's photo or video; null when it has neither.
     */
    public MediaSource getMedia() {
        // Delegates, so the video still takes precedence over the photo.
        return getMediaSource();
    }

    /**
     * Whether the rating is listed after the top reviews rather than among them.
     */
    public boolean isNonTopReview() {
        return json.optBoolean("is_non_top_review");
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };
}
