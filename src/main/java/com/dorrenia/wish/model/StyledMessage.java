/*
 * Holds a styled message with a required title and message, optional icon and color strings, and a
 * tint flag, parsed from JSON and carried in parcels. The Parcel constructor reads title, message,
 * icon, color and the tint byte in the same order writeToParcel writes them.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONObject;

public class StyledMessage extends ApiModel {
    private boolean canTint;
    private String color;
    private String icon;
    private String message;
    private String title;

    /**
     * Field order here must match writeToParcel; canTint comes last as a byte where any nonzero
     * value means true.
     */
    protected StyledMessage(Parcel in) {
        title = in.readString();
        message = in.readString();
        icon = in.readString();
        color = in.readString();
        canTint = in.readByte() != 0;
    }

    protected void parseFields(JSONObject data) {
        try {
            title = data.getString("title");
            message = data.getString("message");
            // icon and color go through JsonUtils.optString rather than getString, unlike title
            // and message, which throw when their keys are missing.
            icon = JsonUtils.optString(data, "icon");
            color = JsonUtils.optString(data, "color");
            // Defaults to false when "can_tint" is absent.
            canTint = data.optBoolean("can_tint", false);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public boolean canTint() {
        return canTint;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public StyledMessage(JSONObject data) {
        super(data);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(icon);
        dest.writeString(color);
        dest.writeByte((byte) (canTint ? 1 : 0));
    }

    public static final Parcelable.Creator<StyledMessage> CREATOR = new Parcelable.Creator<StyledMessage>() {
        public StyledMessage createFromParcel(Parcel source) {
            return new StyledMessage(source);
        }

        public StyledMessage[] newArray(int size) {
            return new StyledMessage[size];
        }
    };

    // Rethrows a checked exception (e.g. JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The catch in parseFields uses this so the original JSON exception propagates unchanged.
        throw (T) thrown;
    }
}
