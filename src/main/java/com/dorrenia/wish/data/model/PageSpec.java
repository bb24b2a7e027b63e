/*
 * Reads the title and colour from its JSON on each call, turning the colour text into an Android
 * colour int.
 */
package com.dorrenia.wish.data.model;

import android.graphics.Color;
import android.os.Parcel;

import org.json.JSONObject;

/**
 * How the server asks a screen to look for one product: the title of its bar and the colour of
 * its page (a "#RRGGBB" string).
 */
public class PageSpec extends JsonModel {

    public PageSpec(JSONObject json) {
        super(json);
    }

    protected PageSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    /** The page colour, or 0 when the spec names none or names it wrongly. */
    public int getBackgroundColor() {
        String color = string("background_color");
        try {
            // Color.parseColor gives e.g. 0xFFFF0000 for "#FF0000" and throws for text it can't
            // read; since 0 is also fully transparent black, "#00000000" can't be told apart from
            // no colour.
            return color == null ? 0 : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static final Creator<PageSpec> CREATOR = new Creator<PageSpec>() {
        @Override
        public PageSpec createFromParcel(Parcel in) {
            return new PageSpec(in);
        }

        @Override
        public PageSpec[] newArray(int size) {
            return new PageSpec[size];
        }
    };
}
