/*
 * Holds an image URL fixed at construction and a caption that can be set later, and moves both
 * through a Parcel. Every URL getter returns that single URL, whatever size is asked for.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image by URL, with the caption shown under it where there is one.
 */
public class ImageSource implements Parcelable {

    /**
     * The size a screen asks for; the server keeps one image per URL, so every size names it.
     */
    public enum ImageSize {
        MEDIUM,
        LARGE
    }

    private final String url;
    /**
     * Not final because setCaption fills it in after construction; it stays null until then.
     */
    private String caption;

    public ImageSource(String url) {
        this.url = url;
    }

    /**
     * An image as the server describes one: {"url": ...}; a null object gives no URL.
     */
    public ImageSource(org.json.JSONObject json) {
        // An object without a "url" key also gives a null URL, since null is the default passed to
        // optString.
        this(json != null ? json.optString("url", null) : null);
    }

    protected ImageSource(Parcel in) {
        // Reads url then caption, the order in which writeToParcel writes them; changing either
        // side alone would swap the two strings.
        url = in.readString();
        caption = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getUrlString() {
        return url;
    }

    public String getUrlString(ImageSize size) {
        return url;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(caption);
    }

    public static final Creator<ImageSource> CREATOR = new Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel in) {
            return new ImageSource(in);
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };
}
