/*
 * Reads the related-products section straight from its JSON each time a getter runs. Titles and
 * message come back as strings, the impression and view-all event ids as ints, the view-all switch
 * as a boolean and the products as a list. Nothing is cached between calls.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The products related to a product.
 */
public class ProductRelatedItemsSpec extends JsonModel {

    public ProductRelatedItemsSpec(JSONObject json) {
        super(json);
    }

    protected ProductRelatedItemsSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public int getImpressionEventId() {
        // optInt gives 0 when the id is missing or is not a number.
        return json.optInt("impression_event_id");
    }

    public String getViewAllTitle() {
        return string("view_all_title");
    }

    public int getViewAllEventId() {
        return json.optInt("view_all_event_id");
    }

    /**
     * The related products as feed items (same as getProducts()).
     */
    public java.util.List<com.dorrenia.wish.data.model.Product> getItems() {
        return getProducts();
    }

    public java.util.List<com.dorrenia.wish.data.model.Product> getProducts() {
        // Each call, including a call through getItems, builds a new list of new Product objects;
        // a missing or non-array products key gives an empty list.
        java.util.List<com.dorrenia.wish.data.model.Product> products = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("products");
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(new com.dorrenia.wish.data.model.Product(array.optJSONObject(i)));
        }
        return products;
    }

    public boolean getHideViewAll() {
        // False when the key is absent.
        return json.optBoolean("hide_view_all");
    }

    /**
     * A Parcel rebuild goes through the protected constructor.
     */
    public static final Creator<ProductRelatedItemsSpec> CREATOR = new Creator<ProductRelatedItemsSpec>() {
        @Override
        public ProductRelatedItemsSpec createFromParcel(Parcel in) {
            return new ProductRelatedItemsSpec(in);
        }

        @Override
        public ProductRelatedItemsSpec[] newArray(int size) {
            return new ProductRelatedItemsSpec[size];
        }
    };
}
