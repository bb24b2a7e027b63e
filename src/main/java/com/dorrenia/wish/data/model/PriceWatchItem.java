/*
 * Wraps the server's answer to a price-watch change. The title, message and image URL its dialog
 * shows are read on each call through the inherited string helper. The Parcel constructor hands
 * the parcel to JsonModel, and CREATOR uses it to rebuild the item on the receiving side.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A product's price watch as the server answers a change of it: the title, message and image its dialog shows.
 */
public class PriceWatchItem extends JsonModel {

    public PriceWatchItem(JSONObject json) {
        super(json);
    }

    protected PriceWatchItem(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public static final Creator<PriceWatchItem> CREATOR = new Creator<PriceWatchItem>() {
        @Override
        public PriceWatchItem createFromParcel(Parcel in) {
            return new PriceWatchItem(in);
        }

        @Override
        public PriceWatchItem[] newArray(int size) {
            return new PriceWatchItem[size];
        }
    };
}
