/*
 * Wraps the free-gift claim answer and turns its "cart_info" into a Cart on demand. PARSER lets
 * JsonUtils build it from a JSONObject, and CREATOR rebuilds it from a Parcel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONObject;

/**
 * The answer to claiming a brand's free gift: the cart with the gift added.
 */
public class BrandFreeGiftResponse extends JsonModel {

    public static final JsonUtils.JsonItemParser<BrandFreeGiftResponse, JSONObject> PARSER = BrandFreeGiftResponse::new;

    public BrandFreeGiftResponse(JSONObject json) {
        super(json);
    }

    protected BrandFreeGiftResponse(Parcel in) {
        super(in);
    }

    public Cart getCart() {
        JSONObject cart = object("cart_info");
        // Never returns null: a missing "cart_info" gives a Cart of an empty object, and each call
        // builds a new Cart.
        return new Cart(cart != null ? cart : new JSONObject());
    }

    public static final Creator<BrandFreeGiftResponse> CREATOR = new Creator<BrandFreeGiftResponse>() {
        @Override
        public BrandFreeGiftResponse createFromParcel(Parcel in) {
            return new BrandFreeGiftResponse(in);
        }

        @Override
        public BrandFreeGiftResponse[] newArray(int size) {
            return new BrandFreeGiftResponse[size];
        }
    };
}
