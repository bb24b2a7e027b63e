/*
 * Models one styled piece of text from JSON: its text, an optional URL and a style taken from a
 * one-letter type. FROM_JSON lets JsonUtils parse arrays of spans. The Parcel methods store the
 * style as its ordinal, with -1 for null, and read it back through SpanStyle.values().
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TextSpan extends ApiModel {
    /**
     * UNSUPPORTED is the fallback for any type other than b or a, so parsing never fails on an
     * unknown type.
     */
    public enum SpanStyle {
        BOLD,
        LINK,
        UNSUPPORTED
    }

    private SpanStyle style;
    private String text;
    private String url;

    public TextSpan(JSONObject data) {
        super(data);
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            this.text = data.getString("text");
            // url defaults to an empty string, so spans without a link never hold null; text and
            // type are required and throw when missing.
            this.url = data.optString("url", "");
            String type = data.getString("type");
            // Matching is exact and case-sensitive: "b" is bold, "a" is a link, and "B" or "i"
            // both become UNSUPPORTED.
            switch (type) {
                case "b":
                    this.style = SpanStyle.BOLD;
                    break;
                case "a":
                    this.style = SpanStyle.LINK;
                    break;
                default:
                    this.style = SpanStyle.UNSUPPORTED;
                    break;
            }
        } catch (JSONException jsonException) {
            throw rethrowUnchecked(jsonException);
        }
    }

    public String getText() {
        return text;
    }

    public SpanStyle getStyle() {
        return style;
    }

    public String getUrl() {
        return url;
    }

    public static final JsonUtils.JsonItemParser<TextSpan, JSONObject> FROM_JSON =
            new JsonUtils.JsonItemParser<TextSpan, JSONObject>() {
                @Override
                public TextSpan parse(JSONObject data) {
                    return new TextSpan(data);
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ordinal encoding ties the Parcel to the constant order, so the writer and the reader
        // must see SpanStyle with the same order.
        dest.writeInt(this.style == null ? -1 : this.style.ordinal());
        // url is written after text.
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    protected TextSpan(Parcel in) {
        int tmpStyle = in.readInt();
        // -1 restores null; any other value indexes values(), so it must be a valid ordinal.
        this.style = tmpStyle == -1 ? null : SpanStyle.values()[tmpStyle];
        this.text = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<TextSpan> CREATOR = new Parcelable.Creator<TextSpan>() {
        @Override
        public TextSpan createFromParcel(Parcel source) {
            return new TextSpan(source);
        }

        @Override
        public TextSpan[] newArray(int size) {
            return new TextSpan[size];
        }
    };

    // Passes a checked exception through parseFields unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
