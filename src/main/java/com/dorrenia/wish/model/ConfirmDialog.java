/*
 * Holds the text of a confirmation dialog (title, description and confirm-button label), read from
 * JSON or restored from a Parcel in the same order writeToParcel writes them.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ConfirmDialog extends ApiModel implements Parcelable {
    private String title;
    private String description;
    private String confirmButton;

    /**
     * Rebuilds from a Parcel without going through the JSON constructor; the reads follow
     * writeToParcel's order of title, description, confirmButton.
     */
    protected ConfirmDialog(Parcel in) {
        title = in.readString();
        description = in.readString();
        confirmButton = in.readString();
    }

    @Override
    protected void parseFields(JSONObject data) {
        // optString yields an empty string, not null, for a missing key, so a parsed dialog never
        // holds null text.
        this.title = data.optString("title");
        this.description = data.optString("description");
        this.confirmButton = data.optString("confirm_button");
    }

    public String getConfirmButton() {
        return confirmButton;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.confirmButton);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfirmDialog> CREATOR = new Creator<ConfirmDialog>() {
        @Override
        public ConfirmDialog createFromParcel(Parcel in) {
            return new ConfirmDialog(in);
        }

        @Override
        public ConfirmDialog[] newArray(int size) {
            return new ConfirmDialog[size];
        }
    };

    public ConfirmDialog(JSONObject data) {
        super(data);
    }
}
