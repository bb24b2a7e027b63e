package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A badge shown on a product or screen: its text, icon and colours.
 */
public class BadgeSpec extends JsonModel {

    public BadgeSpec(JSONObject json) {
        super(json);
    }

    protected BadgeSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public int getIconWidth() {
        return json.optInt("icon_width");
    }

    public int getIconHeight() {
        return json.optInt("icon_height");
    }

    public String getSubtitle() {
        return string("subtitle");
    }

    public String getTextColor() {
        return string("text_color");
    }

    public String getBackgroundColor() {
        return string("background_color");
    }

    public String getText() {
        return string("text");
    }

    public String getIcon() {
        return string("icon");
    }

    public int getBadgeType() {
        return json.optInt("badge_type");
    }

    public static final Creator<BadgeSpec> CREATOR = new Creator<BadgeSpec>() {
        @Override
        public BadgeSpec createFromParcel(Parcel in) {
            return new BadgeSpec(in);
        }

        @Override
        public BadgeSpec[] newArray(int size) {
            return new BadgeSpec[size];
        }
    };
}
