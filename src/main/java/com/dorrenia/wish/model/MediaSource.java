/*
 * Describes one piece of displayable media (an image, a video or a slideshow) plus rating-related
 * metadata such as caption, author thumbnail, date, engagement and view counts, downvotes, and the
 * rating and size it came from. Instances are built by a constructor for each media kind and
 * filled through setters; parseFields reads nothing. url, thumbnailUrl and getMedia pick the
 * source that matches the MediaType, and getVideoThumbnail pulls a frame from the video.
 * writeToParcel and the Parcel constructor share one long field order, and equals and hashCode use
 * the same subset of fields.
 */
package com.dorrenia.wish.model;

import com.dorrenia.wish.data.model.Slideshow;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.util2.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaSource extends ApiModel implements Parcelable {
    public enum MediaType {
        /**
         * Each constant's int is what the Parcel stores, so these numbers must stay unique and
         * unchanged between writing and reading.
         */
        Image(0),
        Video(1),
        Slideshow(2);

        private int value;
        private static Map<Integer, MediaType> byValue = new HashMap<>();

        static {
            for (MediaType mediaType : MediaType.values()) {
                byValue.put(mediaType.getValue(), mediaType);
            }
        }

        MediaType(int value) {
            this.value = value;
        }

        public static MediaType fromValue(int value) {
            return byValue.get(value);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Defaults to Image, which the image-only constructor relies on because it never sets type.
     */
    private MediaType type = MediaType.Image;
    /**
     * -1 marks media with no position; the video constructor without an index passes it.
     */
    private int index = -1;
    private String caption;
    private ImageSource image;
    /**
     * Wraps the video's thumbnail URL as an image, so getMedia can return a picture for videos.
     */
    private ImageSource videoMedia;
    private RatingAuthor thumbnail;
    private Date date;
    private int sortOrder;
    private String text;
    private boolean hidden;
    private int engagementCount;
    private boolean thanked;
    private String attribution;
    private String label;
    private int viewCount;
    private boolean enabled;
    private String footer;
    private String ratingId;
    private String imageId;
    private String videoId;
    private int rating;
    private String size;
    private boolean userDownvoted;
    private int downvoteCount;
    /**
     * True by default, so new media plays the default video URL until
     * setUsesDefaultVideoUrl(false) is called.
     */
    private boolean defaultVideoUrl = true;

    private VideoInfo video;
    private Slideshow slideshow;

    public MediaSource(ImageSource image) {
        this.image = image;
        this.hidden = false;
    }

    public MediaSource(VideoInfo video) {
        this(-1, video);
    }

    public MediaSource(int index, VideoInfo video) {
        this.index = index;
        this.type = MediaType.Video;
        this.video = video;
        // videoMedia is set only when a thumbnail URL exists; otherwise getMedia returns null for
        // this video.
        if (video != null && video.getThumbnailUrl() != null) {
            this.setVideoMedia(this.video.getThumbnailUrl());
        }
        this.hidden = false;
    }

    public MediaSource(Slideshow slideshow) {
        this.type = MediaType.Slideshow;
        this.slideshow = slideshow;
        this.hidden = false;
    }

    public MediaSource(int index, String media, String caption, boolean video) {
        this.index = index;
        this.hidden = false;
        // In the video branch the caption argument is stored nowhere and videoMedia stays null;
        // only the image branch keeps the caption, on the ImageSource.
        if (video) {
            this.type = MediaType.Video;
            this.video = new VideoInfo(media);
        } else {
            this.image = new ImageSource(media);
            this.image.setCaption(caption);
        }
    }

    public boolean isThanked() {
        return thanked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setThanked(boolean thanked) {
        this.thanked = thanked;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * The rating this media belongs to, when it is a rating's photo or video.
     */
    public String getRatingId() {
        return ratingId;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    /**
     * The ids of the rating's photo and video, as media events report them.
     */
    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Returns ratingId, so it is null unless setRatingId was called.
     */
    public String sourceId() {
        return ratingId;
    }

    /**
     * The video's URL for a video, else the image's.
     */
    public String url() {
        // A Video whose video is null falls through to the image URL, and the result is null when
        // there is no image either.
        if (type == MediaType.Video && video != null) {
            return video.getUrl();
        }
        return image != null ? image.getUrl() : null;
    }

    /**
     * The video's thumbnail for a video, else the image's URL.
     */
    public String thumbnailUrl() {
        if (type == MediaType.Video && video != null) {
            return video.getThumbnailUrl();
        }
        return image != null ? image.getUrl() : null;
    }

    public MediaType mediaType() {
        return type;
    }

    public ImageSource getImage() {
        return image;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setThumbnail(RatingAuthor thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFormattedDate() {
        return DateUtil.formatDate(null, date);
    }

    public void setEngagementCount(int engagementCount) {
        this.engagementCount = engagementCount;
    }

    public void setVideoMedia(String videoMedia) {
        this.videoMedia = new ImageSource(videoMedia);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below must match the Parcel constructor field for field; nested parcelables
        // are written with flags 0 rather than the given flags.
        dest.writeInt(this.type.getValue());
        dest.writeInt(this.index);
        dest.writeString(this.caption);
        dest.writeParcelable(this.image, 0);
        dest.writeParcelable(this.thumbnail, 0);
        dest.writeParcelable(this.video, 0);
        dest.writeParcelable(this.slideshow, 0);
        // Presence byte: 1 is followed by the date's milliseconds, 0 by nothing.
        dest.writeByte(this.date != null ? (byte) 1 : (byte) 0);
        if (this.date != null) {
            dest.writeLong(this.date.getTime());
        }
        dest.writeInt(this.sortOrder);
        dest.writeString(this.text);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeInt(this.engagementCount);
        dest.writeByte(this.thanked ? (byte) 1 : (byte) 0);
        dest.writeString(this.attribution);
        dest.writeParcelable(this.videoMedia, 0);
        dest.writeString(this.label);
        dest.writeInt(this.viewCount);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.footer);
        dest.writeString(this.ratingId);
        dest.writeString(this.imageId);
        dest.writeString(this.videoId);
        dest.writeInt(this.rating);
        dest.writeString(this.size);
        dest.writeByte(this.userDownvoted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.downvoteCount);
        dest.writeByte(this.defaultVideoUrl ? (byte) 1 : (byte) 0);
    }

    protected MediaSource(Parcel in) {
        // fromValue returns null for an unknown stored int, which leaves type null.
        this.type = MediaType.fromValue(in.readInt());
        this.index = in.readInt();
        this.caption = in.readString();
        this.image = in.readParcelable(ImageSource.class.getClassLoader());
        this.thumbnail = in.readParcelable(RatingAuthor.class.getClassLoader());
        this.video = in.readParcelable(VideoInfo.class.getClassLoader());
        this.slideshow = in.readParcelable(Slideshow.class.getClassLoader());
        if (in.readByte() != 0) {
            this.date = new Date(in.readLong());
        }
        this.sortOrder = in.readInt();
        this.text = in.readString();
        this.hidden = in.readByte() != 0;
        this.engagementCount = in.readInt();
        this.thanked = in.readByte() != 0;
        this.attribution = in.readString();
        this.videoMedia = in.readParcelable(ImageSource.class.getClassLoader());
        this.label = in.readString();
        this.viewCount = in.readInt();
        this.enabled = in.readByte() != 0;
        this.footer = in.readString();
        this.ratingId = in.readString();
        this.imageId = in.readString();
        this.videoId = in.readString();
        this.rating = in.readInt();
        this.size = in.readString();
        this.userDownvoted = in.readByte() != 0;
        this.downvoteCount = in.readInt();
        this.defaultVideoUrl = in.readByte() != 0;
    }

    public static final Creator<MediaSource> CREATOR = new Creator<MediaSource>() {
        @Override
        public MediaSource createFromParcel(Parcel source) {
            return new MediaSource(source);
        }

        @Override
        public MediaSource[] newArray(int size) {
            return new MediaSource[size];
        }
    };

    /**
     * Reads nothing; fields come from the constructors, the setters and the Parcel.
     */
    @Override
    protected void parseFields(JSONObject data) {

    }

    /**
     * The stars of the rating the media belongs to (0 when not from a rating).
     */
    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * The size the reviewer bought; null when none.
     */
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isUserDownvoted() {
        return userDownvoted;
    }

    public void setUserDownvoted(boolean userDownvoted) {
        this.userDownvoted = userDownvoted;
    }

    public int getDownvoteCount() {
        return downvoteCount;
    }

    public void setDownvoteCount(int downvoteCount) {
        this.downvoteCount = downvoteCount;
    }

    /**
     * Whether the viewer plays the video's default url; false means the long version
     * (VideoInfo.getUrl(LONG)).
     */
    public boolean usesDefaultVideoUrl() {
        return defaultVideoUrl;
    }

    public void setUsesDefaultVideoUrl(boolean defaultVideoUrl) {
        this.defaultVideoUrl = defaultVideoUrl;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getFooter() {
        return footer;
    }

    /**
     * Delegates to the VideoInfo, so video must be non-null; a JSONException from it propagates as
     * declared.
     */
    public void applyJson(JSONObject data) throws JSONException {
        this.video.updateFromJson(data);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a MediaSource.
        if (o == null || MediaSource.class != o.getClass()) return false;

        MediaSource that = (MediaSource) o;

        // label, footer, the rating, image and video ids, rating, size, downvote state and
        // defaultVideoUrl are not compared, so two sources differing only in those fields are
        // equal; hashCode skips the same fields to stay consistent.
        if (index != that.index) return false;
        if (sortOrder != that.sortOrder) return false;
        if (hidden != that.hidden) return false;
        if (engagementCount != that.engagementCount) return false;
        if (thanked != that.thanked) return false;
        if (viewCount != that.viewCount) return false;
        if (enabled != that.enabled) return false;
        if (type != that.type) return false;
        if (caption != null ? !caption.equals(that.caption) : that.caption != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (videoMedia != null ? !videoMedia.equals(that.videoMedia) : that.videoMedia != null)
            return false;
        if (thumbnail != null ? !thumbnail.equals(that.thumbnail) : that.thumbnail != null)
            return false;
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (attribution != null ? !attribution.equals(that.attribution) : that.attribution != null)
            return false;
        if (video != null ? !video.equals(that.video) : that.video != null) return false;
        return slideshow != null ? slideshow.equals(that.slideshow) : that.slideshow == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields that equals compares, multiplying by 31 each step; int overflow simply
        // wraps.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + index;
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (videoMedia != null ? videoMedia.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + sortOrder;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (hidden ? 1 : 0);
        result = 31 * result + engagementCount;
        result = 31 * result + (thanked ? 1 : 0);
        result = 31 * result + viewCount;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (attribution != null ? attribution.hashCode() : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (slideshow != null ? slideshow.hashCode() : 0);
        return result;
    }

    public String getAttribution() {
        return attribution;
    }

    public int getIndex() {
        return index;
    }

    public String getCaption() {
        return caption;
    }

    public Slideshow getSlideshow() {
        return slideshow;
    }

    public MediaType getType() {
        return type;
    }

    public ImageSource getMedia() {
        // Slideshows reach the final null, and so does a Video built without a thumbnail.
        if (type == MediaType.Image) {
            return image;
        } else if (type == MediaType.Video) {
            return videoMedia;
        }

        return null;
    }

    public Date getDate() {
        return date;
    }

    public RatingAuthor getThumbnail() {
        return thumbnail;
    }

    public String getEngagementLabel(boolean heart) {
        // Zero returns an empty string rather than a plural text.
        if (engagementCount == 0) {
            return "";
        }
        if (heart) {
            // The count is both the plural quantity and the format argument; for 3 with heart
            // true, this picks number_likes' form for 3 and inserts 3.
            return WishApplication.getInstance().getResources().getQuantityString(R.plurals.number_likes, engagementCount, engagementCount);
        }

        return WishApplication.getInstance().getResources().getQuantityString(R.plurals.number_said_thanks, engagementCount, engagementCount);
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getEngagementCount() {
        return engagementCount;
    }

    public String getLabel() {
        return label;
    }

    public Bitmap getVideoThumbnail() {
        // Only videos yield a frame; every other type returns null without creating a retriever.
        if (this.type != MediaType.Video) {
            return null;
        }

        Bitmap frame = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();

            // Any failure here, including a NullPointerException from a null video, is swallowed
            // by the catch and leaves frame null.
            retriever.setDataSource(this.video.getUrl(null), new HashMap<String, String>());
            // getFrameAtTime with no time lets the retriever pick a representative frame.
            frame = retriever.getFrameAtTime();
        } catch (Exception ignored) {
        } finally {
            // Release runs whether or not the frame was read, so once created, the retriever is
            // always released.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Throwable ignored) {
                    // a failed release discards the frame
                    frame = null;
                }
            }
        }

        return frame;
    }
}
