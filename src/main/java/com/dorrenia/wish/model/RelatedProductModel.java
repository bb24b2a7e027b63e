/*
 * Parses one related-products group from JSON once, into final fields, and parcels those fields by
 * hand. writeToParcel writes title, image and products in that order, and the Parcel constructor
 * reads them back in that same order. The two must change together.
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
 * One ordered product with the products that others bought with it: its title and image head the
 * row of related products.
 */
public class RelatedProductModel implements Parcelable {
    private final String title;
    private final ImageSource image;
    private final List<Product> products;

    public RelatedProductModel(JSONObject json) throws JSONException {
        // The null fallback keeps a missing title as null rather than an empty string.
        title = json.optString("title", null);
        // The ImageSource is always built, so getImage never returns null. When image_url is
        // missing, the ImageSource wraps null.
        image = new ImageSource(json.optString("image_url", null));
        // The cast picks the parseArray form whose items are JSONObjects, each one handed to
        // Product's JSON constructor. A JSONException thrown here propagates out of this
        // constructor.
        products = JsonUtils.parseArray(json, "products", (JsonUtils.JsonItemParser<Product, JSONObject>) Product::new);
    }

    protected RelatedProductModel(Parcel in) {
        title = in.readString();
        image = in.readParcelable(ImageSource.class.getClassLoader());
        // readTypedList fills a list that already exists, so a fresh ArrayList comes first.
        // Product.CREATOR has to match the writeTypedList call in writeToParcel.
        products = new ArrayList<>();
        in.readTypedList(products, Product.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public ImageSource getImage() {
        return image;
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
        dest.writeParcelable(image, flags);
        dest.writeTypedList(products);
    }

    public static final Creator<RelatedProductModel> CREATOR = new Creator<RelatedProductModel>() {
        @Override
        public RelatedProductModel createFromParcel(Parcel in) {
            return new RelatedProductModel(in);
        }

        @Override
        public RelatedProductModel[] newArray(int size) {
            return new RelatedProductModel[size];
        }
    };
}
