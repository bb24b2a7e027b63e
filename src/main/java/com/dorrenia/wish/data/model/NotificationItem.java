/*
 * Reads the notification from its JSON on each call; the only write, markSeen, goes into that same
 * JSON, so the seen flag is kept when the item is parceled.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.util2.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One notification of the notifications list.
 */
public class NotificationItem extends JsonModel {

    /**
     * How a notification row looks; the server sends the value (1 for the first).
     */
    public enum ViewType {
        /**
         * The numbers run 1 to 9 and are matched against the server's view_type, so reordering the
         * constants is harmless but changing a number changes which rows match.
         */
        SMALL(1), LARGE(2), DEAL_DASH(3), GET_GIVE_COUPON(4), DEFAULT(5), REWARD(6), DAILY_LOGIN_BONUS(7),
        AUCTION(8), MYSTERY_BOX(9);

        private final int value;

        ViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search; an unknown number falls back to DEFAULT, e.g. 4 gives GET_GIVE_COUPON but
         * 0 or 12 gives DEFAULT.
         */
        static ViewType fromValue(int value) {
            for (ViewType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return DEFAULT;
        }
    }

    public NotificationItem(JSONObject json) {
        super(json);
    }

    protected NotificationItem(Parcel in) {
        super(in);
    }

    /**
     * 0 when id is missing or not a number.
     */
    public int getId() {
        return json.optInt("id");
    }

    public int getBucketId() {
        return json.optInt("bucket_id");
    }

    /**
     * A missing view_type reads as 0 and so maps to DEFAULT.
     */
    public ViewType getViewType() {
        return ViewType.fromValue(json.optInt("view_type"));
    }

    public String getDeeplink() {
        return string("deeplink");
    }

    public Date getTimestamp() {
        // The timestamp text goes to DateUtil.parseDate as is, and that text is null when the key
        // is missing.
        return DateUtil.parseDate(string("timestamp"));
    }

    /**
     * A new list on every call, empty when image_urls is missing; each element is read as text.
     */
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        JSONArray array = json.optJSONArray("image_urls");
        for (int i = 0; array != null && i < array.length(); i++) {
            urls.add(array.optString(i));
        }
        return urls;
    }

    public String getText() {
        return string("text");
    }

    public boolean isNew() {
        return json.optBoolean("new");
    }

    public boolean isSeen() {
        return json.optBoolean("seen");
    }

    public void markSeen() {
        try {
            json.put("seen", true);
        } catch (JSONException ignored) {
            // a boolean value is always accepted
        }
    }

    public static final Creator<NotificationItem> CREATOR = new Creator<NotificationItem>() {
        @Override
        public NotificationItem createFromParcel(Parcel in) {
            return new NotificationItem(in);
        }

        @Override
        public NotificationItem[] newArray(int size) {
            return new NotificationItem[size];
        }
    };
}
