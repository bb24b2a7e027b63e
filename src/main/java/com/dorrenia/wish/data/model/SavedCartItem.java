/*
 * Wraps a saved-for-later cart item's JSON and builds view-ready objects from it on each call: an
 * ImageSource from the image url, AuctionPrice values from the raw and localized prices, and a
 * countdown spec when one is present. Ids, name and variation text are returned as stored.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.CountdownTimerSpec;
import com.dorrenia.wish.model.ImageSource;

import org.json.JSONObject;

/**
 * An item the user saved for later from the cart.
 */
public class SavedCartItem extends JsonModel {

    public SavedCartItem(JSONObject json) {
        super(json);
    }

    protected SavedCartItem(Parcel in) {
        super(in);
    }

    public String getId() {
        return string("id");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public String getProductId() {
        return string("product_id");
    }

    public String getName() {
        return string("name");
    }

    /** The chosen size and colour, as one line. */
    public String getVariationText() {
        return string("variation_text");
    }

    public ImageSource getImage() {
        // Null whenever getImageUrl gives null, so a missing url never builds an ImageSource and
        // callers must handle the empty image.
        return getImageUrl() != null ? new ImageSource(getImageUrl()) : null;
    }

    public AuctionPrice getPrice() {
        // A missing or non-numeric "price" becomes 0. The localized part is passed on without a
        // check.
        return new AuctionPrice(json.optDouble("price", 0), object("localized_price"));
    }

    public AuctionPrice getListPrice() {
        // Same as getPrice but for the list price, so a missing list price also yields an amount
        // of 0.
        return new AuctionPrice(json.optDouble("list_price", 0), object("localized_list_price"));
    }

    /** The countdown of a time-limited price on the item, or null. */
    public CountdownTimerSpec getCountdown() {
        JSONObject countdown = object("countdown");
        return countdown != null ? new CountdownTimerSpec(countdown) : null;
    }

    public static final Creator<SavedCartItem> CREATOR = new Creator<SavedCartItem>() {
        @Override
        public SavedCartItem createFromParcel(Parcel in) {
            return new SavedCartItem(in);
        }

        @Override
        public SavedCartItem[] newArray(int size) {
            return new SavedCartItem[size];
        }
    };
}
