package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's cart as the server computes it: its lines, the line just added, and the totals.
 */
public class Cart extends JsonModel {

    public Cart(JSONObject json) {
        super(json);
    }

    protected Cart(Parcel in) {
        super(in);
    }

    public String getCartId() {
        return string("cart_id");
    }

    public ArrayList<CartItem> getItems() {
        ArrayList<CartItem> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new CartItem(array.optJSONObject(i)));
        }
        return items;
    }

    /**
     * The line that the add-to-cart call this cart answers added, if the server names it.
     */
    public CartItem getAddedItem() {
        return object("added_item") != null ? new CartItem(object("added_item")) : null;
    }

    public CartItem getFirstItem() {
        ArrayList<CartItem> items = getItems();
        return items.isEmpty() ? null : items.get(0);
    }

    public int getItemCount() {
        return json.optInt("item_count");
    }

    public AuctionPrice getSubtotal() {
        return new AuctionPrice(json.optDouble("subtotal", 0), object("localized_subtotal"));
    }

    public AuctionPrice getShipping() {
        return new AuctionPrice(json.optDouble("shipping", 0), object("localized_shipping"));
    }

    public AuctionPrice getTotal() {
        return new AuctionPrice(json.optDouble("total", 0), object("localized_total"));
    }

    public String getFormattedTotal() {
        return getTotal().toFormattedString();
    }

    public static final Creator<Cart> CREATOR = new Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            return new Cart(in);
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
        }
    };
}
