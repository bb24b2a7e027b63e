/*
 * Keeps a slideshow product's image URL and optional price, built either from given values or from
 * server JSON, and carries both through a Parcel.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A product of the sign-up screen's slideshow: its image and, if shown, its price.
 */
public class LoginHeaderData implements Parcelable {

    private final String imageUrl;
    private final AuctionPrice price;

    public LoginHeaderData(String imageUrl, AuctionPrice price) {
        this.imageUrl = imageUrl;
        this.price = price;
    }

    public LoginHeaderData(JSONObject json) {
        // A price is made only when the JSON has a "price" key, from that number together with the
        // "localized_price" object. Otherwise the price stays null and hasPrice returns false. A
        // missing "image_url" gives a null URL.
        this(json.optString("image_url", null),
                json.has("price") ? new AuctionPrice(json.optDouble("price"), json.optJSONObject("localized_price")) : null);
    }

    protected LoginHeaderData(Parcel in) {
        imageUrl = in.readString();
        // Reads the fields in the order writeToParcel writes them, passing AuctionPrice's class
        // loader so the nested Parcelable can be rebuilt. A null price comes back null.
        price = in.readParcelable(AuctionPrice.class.getClassLoader());
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean hasPrice() {
        return price != null;
    }

    public AuctionPrice getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeParcelable(price, flags);
    }

    public static final Creator<LoginHeaderData> CREATOR = new Creator<LoginHeaderData>() {
        @Override
        public LoginHeaderData createFromParcel(Parcel in) {
            return new LoginHeaderData(in);
        }

        @Override
        public LoginHeaderData[] newArray(int size) {
            return new LoginHeaderData[size];
        }
    };
}
