/*
 * Holds a title and the wishlist products parsed from server JSON when the object is built. Both
 * travel through a Parcel, the title first and then the typed product list.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The order-confirmed row that shows products of the user's wishlist under a title.
 */
public class OrderConfirmedWishlistItem implements Parcelable {
    private final String title;
    private final List<Product> products;

    public OrderConfirmedWishlistItem(JSONObject json) throws JSONException {
        // A missing "title" gives null, the default passed to optString.
        title = json.optString("title", null);
        // As in the related-products row, the cast makes Product's JSONObject constructor the
        // parser for each entry of "products". A JSONException thrown while parsing leaves this
        // constructor.
        products = JsonUtils.parseArray(json, "products", (JsonUtils.JsonItemParser<Product, JSONObject>) Product::new);
    }

    protected OrderConfirmedWishlistItem(Parcel in) {
        title = in.readString();
        products = new ArrayList<>();
        // Read after the title to match writeToParcel, with Product.CREATOR rebuilding each
        // product into a fresh ArrayList.
        in.readTypedList(products, Product.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(products);
    }

    public static final Creator<OrderConfirmedWishlistItem> CREATOR = new Creator<OrderConfirmedWishlistItem>() {
        @Override
        public OrderConfirmedWishlistItem createFromParcel(Parcel in) {
            return new OrderConfirmedWishlistItem(in);
        }

        @Override
        public OrderConfirmedWishlistItem[] newArray(int size) {
            return new OrderConfirmedWishlistItem[size];
        }
    };
}
