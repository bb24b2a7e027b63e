/*
 * Holds the text and color of a feed tile's price indicator, filled either from a JSON object by
 * parseJson or from a Parcel by the protected constructor. writeToParcel and that constructor must
 * keep the same field order.
 */
package com.dorrenia.wish.api.model.feedtile;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.api.model.BaseModel;

import org.json.JSONObject;

public class FeedTilePriceIndicator extends BaseModel {

    private String text;
    private String color;

    public FeedTilePriceIndicator() {
    }

    @Override
    protected void parseJson(JSONObject data) {
        try {
            // isNull is true both for a missing key and for a JSON null, so either case leaves the
            // field null instead of letting getString throw.
            text = data.isNull("feed_tile_price_indicator_text") ? null : data.getString("feed_tile_price_indicator_text");
            color = !data.isNull("feed_tile_price_indicator_color") ? data.getString("feed_tile_price_indicator_color") : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text is written before color, and the Parcel constructor reads them back in that same
        // order.
        dest.writeString(text);
        dest.writeString(color);
    }

    public static final Parcelable.Creator<FeedTilePriceIndicator> CREATOR = new Parcelable.Creator<FeedTilePriceIndicator>() {
        @Override
        public FeedTilePriceIndicator createFromParcel(Parcel in) {
            return new FeedTilePriceIndicator(in);
        }

        @Override
        public FeedTilePriceIndicator[] newArray(int size) {
            return new FeedTilePriceIndicator[size];
        }
    };

    protected FeedTilePriceIndicator(Parcel in) {
        text = in.readString();
        color = in.readString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable escapes unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
