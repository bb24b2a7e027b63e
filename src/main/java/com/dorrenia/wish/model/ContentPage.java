/*
 * Holds a content page's page, title, body and button strings, read from a JSON object or rebuilt
 * from an Android Parcel. parseFields fills each field from the JSON key of the same name. The
 * Parcel constructor, reached through CREATOR, reads the strings back in the order writeToParcel
 * wrote them.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONObject;

public class ContentPage extends ApiModel implements Parcelable {
    private String page;
    private String title;
    private String body;
    private String button;

    public ContentPage(JSONObject json) {
        super(json);
    }

    @Override
    protected void parseFields(JSONObject json) {
        this.page = JsonUtils.optString(json, "page");
        this.title = JsonUtils.optString(json, "title");
        this.body = JsonUtils.optString(json, "body");
        this.button = JsonUtils.optString(json, "button");
    }

    public String getBody() {
        return this.body;
    }

    public String getButton() {
        return this.button;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go out in a fixed order: page, title, body, button. The Parcel constructor
        // must read them in this same order, or each value would land in the wrong field.
        dest.writeString(this.page);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.button);
    }

    protected ContentPage(Parcel in) {
        this.page = in.readString();
        this.title = in.readString();
        this.body = in.readString();
        this.button = in.readString();
    }

    public static final Parcelable.Creator<ContentPage> CREATOR = new Parcelable.Creator<ContentPage>() {
        @Override
        public ContentPage createFromParcel(Parcel source) {
            return new ContentPage(source);
        }

        @Override
        public ContentPage[] newArray(int size) {
            return new ContentPage[size];
        }
    };
}
