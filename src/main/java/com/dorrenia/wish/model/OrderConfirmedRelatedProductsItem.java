/*
 * Parses the related products once, when the object is built from server JSON, and keeps that
 * list, handing it out as it is. After a Parcel round trip, the list is rebuilt through
 * RelatedProductModel.CREATOR.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The order-confirmed rows of products bought together with the ordered ones.
 */
public class OrderConfirmedRelatedProductsItem implements Parcelable {
    private final List<RelatedProductModel> relatedProducts;

    public OrderConfirmedRelatedProductsItem(JSONObject json) throws JSONException {
        // The cast fixes the method reference's target type, so RelatedProductModel's JSONObject
        // constructor parses each entry of "related_products". A JSONException thrown while
        // parsing leaves this constructor.
        relatedProducts = JsonUtils.parseArray(json, "related_products",
                (JsonUtils.JsonItemParser<RelatedProductModel, JSONObject>) RelatedProductModel::new);
    }

    protected OrderConfirmedRelatedProductsItem(Parcel in) {
        // readTypedList fills a fresh ArrayList and uses CREATOR to rebuild each item, pairing
        // with writeTypedList.
        relatedProducts = new ArrayList<>();
        in.readTypedList(relatedProducts, RelatedProductModel.CREATOR);
    }

    public List<RelatedProductModel> getRelatedProducts() {
        return relatedProducts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(relatedProducts);
    }

    public static final Creator<OrderConfirmedRelatedProductsItem> CREATOR = new Creator<OrderConfirmedRelatedProductsItem>() {
        @Override
        public OrderConfirmedRelatedProductsItem createFromParcel(Parcel in) {
            return new OrderConfirmedRelatedProductsItem(in);
        }

        @Override
        public OrderConfirmedRelatedProductsItem[] newArray(int size) {
            return new OrderConfirmedRelatedProductsItem[size];
        }
    };
}
