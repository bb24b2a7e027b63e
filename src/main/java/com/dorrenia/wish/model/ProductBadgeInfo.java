/*
 * Holds a badge with a title, subtitle, color and image URL, all required strings in the JSON.
 * equals and hashCode compare the same four fields and handle nulls, so two badges with equal text
 * count as the same key in sets and maps. Constructors are package-private, so only code in this
 * package creates instances.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ProductBadgeInfo extends ApiModel {
    private String title;
    private String subtitle;
    private String imageUrl;
    private String color;

    ProductBadgeInfo(JSONObject data) {
        super(data);
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            title = data.getString("title");
            // Any missing key throws from getString and aborts parsing through rethrowUnchecked.
            subtitle = data.getString("subtitle");
            color = data.getString("color");
            imageUrl = data.getString("image_url");
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public String getColor() {
        return color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass is never equal to a
        // ProductBadgeInfo.
        if (o == null || ProductBadgeInfo.class != o.getClass()) return false;

        ProductBadgeInfo that = (ProductBadgeInfo) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        if (color != null ? !color.equals(that.color) : that.color != null)
            return false;
        return imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null;

    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with multiplier 31, with null counting as 0. For example,
        // title "a" (hash 97) with the rest null gives 97 * 31^3 = 2889727.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in title, subtitle, color, imageUrl order, which the Parcel constructor reads
        // back exactly.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(color);
        dest.writeString(imageUrl);
    }

    ProductBadgeInfo(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        color = in.readString();
        imageUrl = in.readString();
    }

    public static final Parcelable.Creator<ProductBadgeInfo> CREATOR = new Parcelable.Creator<ProductBadgeInfo>() {
        @Override
        public ProductBadgeInfo createFromParcel(Parcel in) {
            return new ProductBadgeInfo(in);
        }

        @Override
        public ProductBadgeInfo[] newArray(int size) {
            return new ProductBadgeInfo[size];
        }
    };

    // Rethrows a checked exception (e.g. JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
