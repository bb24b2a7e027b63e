/*
 * Reads the expiry notice's texts and end time from JSON once, into final fields, and writes them
 * to a Parcel and back in a fixed order. The end time is parcelled as milliseconds, with -1 for no
 * expiry.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.Date;

/**
 * The notice that a cart item's price holds only until a time: the dialog's title, message and
 * button, and the end of the countdown (absent when the server sends no expiry).
 */
public class CartExpiryInfo implements Parcelable {
    private final String title;
    private final String message;
    private final String buttonText;
    private final Date expiry;

    public CartExpiryInfo(JSONObject json) {
        title = json.optString("title", null);
        message = json.optString("message", null);
        buttonText = json.optString("button_text", null);
        // The server sends the end as seconds since the epoch.
        expiry = json.has("expiry") && !json.isNull("expiry") ? new Date(json.optLong("expiry") * 1000L) : null;
    }

    protected CartExpiryInfo(Parcel in) {
        title = in.readString();
        message = in.readString();
        buttonText = in.readString();
        // Reads must follow the order of writeToParcel exactly; any negative time, not only -1,
        // reads back as no expiry.
        long time = in.readLong();
        expiry = time >= 0 ? new Date(time) : null;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Date getExpiry() {
        return expiry;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(buttonText);
        dest.writeLong(expiry != null ? expiry.getTime() : -1);
    }

    public static final Creator<CartExpiryInfo> CREATOR = new Creator<CartExpiryInfo>() {
        @Override
        public CartExpiryInfo createFromParcel(Parcel in) {
            return new CartExpiryInfo(in);
        }

        @Override
        public CartExpiryInfo[] newArray(int size) {
            return new CartExpiryInfo[size];
        }
    };
}
