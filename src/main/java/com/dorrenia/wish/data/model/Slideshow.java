/*
 * Reads a slideshow's JSON. getSlides builds a new Slide for each entry of "slides" on every call,
 * in array order, and isLooping reads the loop flag.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's slideshow: its slides in order, and whether it starts over after the last one.
 */
public class Slideshow extends JsonModel {

    public Slideshow(JSONObject json) {
        super(json);
    }

    protected Slideshow(Parcel in) {
        super(in);
    }

    public List<Slide> getSlides() {
        List<Slide> slides = new ArrayList<>();
        JSONArray array = json.optJSONArray("slides");
        // A missing "slides" key gives an empty list. Entries are passed to Slide as optJSONObject
        // gives them, which is null for non-objects.
        for (int i = 0; array != null && i < array.length(); i++) {
            slides.add(new Slide(array.optJSONObject(i)));
        }
        return slides;
    }

    public boolean isLooping() {
        // False when missing, so the slideshow stops after the last slide unless the JSON holds
        // true.
        return json.optBoolean("is_looping");
    }

    public static final Creator<Slideshow> CREATOR = new Creator<Slideshow>() {
        @Override
        public Slideshow createFromParcel(Parcel in) {
            return new Slideshow(in);
        }

        @Override
        public Slideshow[] newArray(int size) {
            return new Slideshow[size];
        }
    };
}
