/*
 * Holds a promotional banner's title, description, link text and background color, read from a
 * JSON object by parseFields or rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must agree on field order for the round trip to work.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONObject;

public class PromoBanner2 extends ApiModel implements Parcelable {
    private String title;
    private String description;
    private String linkText;
    private String backgroundColor;

    public PromoBanner2(JSONObject json) {
        super(json);
    }

    @Override
    protected void parseFields(JSONObject json) {
        this.title = JsonUtils.optString(json, "title");
        this.description = JsonUtils.optString(json, "description");
        // The JSON keys are snake_case ("link_text", "background_color") while the fields are
        // camelCase, so renaming either side must keep this mapping.
        this.linkText = JsonUtils.optString(json, "link_text");
        // The color stays the raw string from the JSON; nothing here parses or checks it.
        this.backgroundColor = JsonUtils.optString(json, "background_color");
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getLinkText() {
        return this.linkText;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order is title, description, linkText, backgroundColor, matching the reads in
        // the Parcel constructor below.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.linkText);
        dest.writeString(this.backgroundColor);
    }

    /**
     * Each readString consumes the next string in sequence, so the four reads must follow
     * writeToParcel's order exactly.
     */
    protected PromoBanner2(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.linkText = in.readString();
        this.backgroundColor = in.readString();
    }

    public static final Creator<PromoBanner2> CREATOR = new Creator<PromoBanner2>() {
        @Override
        public PromoBanner2 createFromParcel(Parcel source) {
            return new PromoBanner2(source);
        }

        @Override
        public PromoBanner2[] newArray(int size) {
            // Returns an array of size null slots, which the caller fills.
            return new PromoBanner2[size];
        }
    };
}
