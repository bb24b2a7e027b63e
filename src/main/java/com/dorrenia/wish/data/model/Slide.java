/*
 * Wraps one slide's JSON. Every getter reads its key on each call; numbers fall back to 0, and the
 * transition index is mapped onto the Transition constants.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.ImageSource;

import org.json.JSONObject;

/**
 * One slide of a product slideshow: an image, shown cropped or whole, and optionally a review
 * with its author and stars.
 */
public class Slide extends JsonModel {

    /**
     * How the slide comes in over the one before it; the server sends the constant's index.
     */
    public enum Transition {
        None, SlideLeft, SlideRight, SlideDown, SlideUp, Fade, FlipLeft, FlipRight, FlipDown, FlipUp
    }

    public Slide(JSONObject json) {
        super(json);
    }

    protected Slide(Parcel in) {
        super(in);
    }

    public ImageSource getImage() {
        // Never null: an ImageSource is built whatever "image_url" holds.
        return new ImageSource(string("image_url"));
    }

    public boolean isCropped() {
        return json.optBoolean("is_cropped");
    }

    public String getReviewText() {
        return string("review_text");
    }

    public String getUserName() {
        return string("user_name");
    }

    public String getUserImage() {
        return string("user_image");
    }

    public double getStarRating() {
        // 0 when missing, so a slide without a review reads as zero stars.
        return json.optDouble("star_rating", 0);
    }

    /**
     * Null when the slide names no transition (or one this app does not know).
     */
    public Transition getTransition() {
        // The -1 default makes a missing key fail the range check. With ten constants, 5 gives
        // Fade, while 10 or any negative number gives null.
        int index = json.optInt("transition", -1);
        return index >= 0 && index < Transition.values().length ? Transition.values()[index] : null;
    }

    /**
     * How long the transition to this slide takes, in milliseconds.
     */
    public long getTransitionDuration() {
        // 0 when missing, which makes the change instant if callers use it as given.
        return json.optLong("transition_duration");
    }

    /**
     * How long the slide stays before the next one comes in, in milliseconds.
     */
    public long getDuration() {
        // 0 when "duration" is missing or not a number.
        return json.optLong("duration");
    }

    public static final Creator<Slide> CREATOR = new Creator<Slide>() {
        @Override
        public Slide createFromParcel(Parcel in) {
            return new Slide(in);
        }

        @Override
        public Slide[] newArray(int size) {
            return new Slide[size];
        }
    };
}
