/*
 * Parses a feed banner from JSON: a type resolved from an integer code, a required title, optional
 * subtitle and dialog texts, a progress value and two optional event codes. Optional texts and
 * event codes stay null when absent, and the type is looked up with NONE as the fallback.
 * Parceling writes the type by ordinal plus the text fields and progress, and the Parcel
 * constructor reads them back in that order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.EnumUtils;

import org.json.JSONObject;

public class FeedPromo extends ApiModel {
    /**
     * Each constant carries the integer code used in the JSON "type" field, which differs from its
     * ordinal: NONE is -1 but ordinal 0, and BANNER is 0 but ordinal 1.
     */
    public enum BannerType implements EnumUtils.IntValued {
        NONE(-1),
        BANNER(0),
        PROGRESS_BANNER(1);

        private int value;

        BannerType(int typeValue) {
            value = typeValue;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    private BannerType type;
    private String title;
    private String subtitle;
    private String dialogTitle;
    private String dialogSubtitle;
    private Integer clickEvent;
    private Integer impressionEvent;
    private double progress;

    public FeedPromo(JSONObject data) {
        super(data);
    }

    protected void parseFields(JSONObject data) {
        try {
            // A missing "type" becomes -1, the code of NONE, and NONE is also the default passed
            // to fromValue.
            type = EnumUtils.fromValue(BannerType.class, data.optInt("type", -1), BannerType.NONE);
            title = data.getString("title");
            // isNull is true for a missing key or a JSON null, so either case leaves the field
            // null instead of calling getString.
            subtitle = data.isNull("subtitle") ? null : data.getString("subtitle");
            dialogTitle = data.isNull("dialog_title") ? null : data.getString("dialog_title");
            dialogSubtitle = data.isNull("dialog_subtitle") ? null : data.getString("dialog_subtitle");
            progress = data.optDouble("progress", 0.0);
            // Event codes are boxed so that null can mark an absent value, distinct from a real
            // code of 0.
            impressionEvent = data.isNull("impression_event") ? null : Integer.valueOf(data.getInt("impression_event"));
            clickEvent = data.isNull("click_event") ? null : Integer.valueOf(data.getInt("click_event"));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public BannerType getType() {
        return type;
    }

    public Integer getClickEvent() {
        return clickEvent;
    }

    public String getDialogSubtitle() {
        return dialogSubtitle;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public double getProgress() {
        return progress;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getImpressionEvent() {
        return impressionEvent;
    }

    public String getTitle() {
        return title;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not the JSON code, and -1 for a null type; PROGRESS_BANNER is
        // written as 2.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(dialogTitle);
        dest.writeString(dialogSubtitle);
        dest.writeDouble(progress);
    }

    protected FeedPromo(Parcel in) {
        int tmpType = in.readInt();
        // values()[2] restores PROGRESS_BANNER, while -1 restores null rather than NONE.
        type = tmpType == -1 ? null : BannerType.values()[tmpType];
        title = in.readString();
        subtitle = in.readString();
        dialogTitle = in.readString();
        dialogSubtitle = in.readString();
        progress = in.readDouble();
    }

    public static final Parcelable.Creator<FeedPromo> CREATOR = new Parcelable.Creator<FeedPromo>() {
        public FeedPromo createFromParcel(Parcel source) {
            return new FeedPromo(source);
        }

        public FeedPromo[] newArray(int size) {
            return new FeedPromo[size];
        }
    };

    // Rethrows a checked exception (e.g. JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
