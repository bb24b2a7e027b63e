/*
 * Reads a price-watch list from server JSON: a title, a description, and an items array that
 * getItems turns into PriceWatchItem wrappers on every call. Each item derives its prices as
 * AuctionPrice objects pairing a raw number with a localized object, and computes the difference
 * between them. Both classes are Parcelable through JsonModel and their CREATOR fields.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The price watch of a product.
 */
public class WishPriceWatchSpec extends JsonModel {

    public WishPriceWatchSpec(JSONObject json) {
        super(json);
    }

    protected WishPriceWatchSpec(Parcel in) {
        super(in);
    }

    public String getDescription() {
        return string("description");
    }

    public String getTitle() {
        return string("title");
    }

    /**
     * The products the user watches, with how their prices moved.
     */
    public java.util.List<PriceWatchItem> getItems() {
        // A new list is built on each call, so edits to it never reach the JSON; a missing items
        // array gives an empty list, never null.
        java.util.List<PriceWatchItem> items = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("items");
        // The null check sits in the loop condition, so a missing array ends the loop before the
        // first pass.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new PriceWatchItem(array.optJSONObject(i)));
        }
        return items;
    }

    /**
     * A watched product: its price when the watch started and now, and the change between them.
     */
    public static class PriceWatchItem extends JsonModel {
        public PriceWatchItem(JSONObject json) {
            super(json);
        }

        protected PriceWatchItem(Parcel in) {
            super(in);
        }

        public String getId() {
            return string("id");
        }

        public String getTitle() {
            return string("title");
        }

        public ImageSource getImage() {
            // A new ImageSource is returned even when image_url is missing.
            return new ImageSource(string("image_url"));
        }

        public String getTimestamp() {
            return string("timestamp");
        }

        public AuctionPrice getWasPrice() {
            // A missing was_price reads as 0, and the localized object is passed to AuctionPrice
            // as object() returns it.
            return new AuctionPrice(json.optDouble("was_price", 0), object("localized_was_price"));
        }

        public AuctionPrice getNowPrice() {
            return new AuctionPrice(json.optDouble("now_price", 0), object("localized_now_price"));
        }

        /**
         * The change from the watched price to the current one, as a fraction (-0.2 is 20% down).
         */
        public double getPriceChange() {
            return json.optDouble("price_change", 0);
        }

        public String getPriceChangeText() {
            return string("price_change_text");
        }

        public double getPriceDifference() {
            // Positive when the price fell: a was value of 25.0 and a now value of 20.0 give 5.0;
            // a rise gives a negative number.
            return getWasPrice().getValue() - getNowPrice().getValue();
        }

        public com.dorrenia.wish.data.model.Product getProduct() {
            JSONObject product = object("product");
            // A missing product becomes a Product over an empty JSONObject, so this never returns
            // null.
            return new com.dorrenia.wish.data.model.Product(product != null ? product : new JSONObject());
        }

        public static final Creator<PriceWatchItem> CREATOR = new Creator<PriceWatchItem>() {
            @Override
            public PriceWatchItem createFromParcel(Parcel in) {
                return new PriceWatchItem(in);
            }

            @Override
            public PriceWatchItem[] newArray(int size) {
                return new PriceWatchItem[size];
            }
        };
    }

    public static final Creator<WishPriceWatchSpec> CREATOR = new Creator<WishPriceWatchSpec>() {
        @Override
        public WishPriceWatchSpec createFromParcel(Parcel in) {
            return new WishPriceWatchSpec(in);
        }

        @Override
        public WishPriceWatchSpec[] newArray(int size) {
            return new WishPriceWatchSpec[size];
        }
    };
}
