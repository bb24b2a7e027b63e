/*
 * Wraps a JSON object as a parcelable product notice, reading its title and message through the
 * JsonModel base and deciding whether it has anything to show.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A notice about a product the product page shows in a dialog: its title and message.
 */
public class ProductInfo extends JsonModel {

    public ProductInfo(JSONObject json) {
        super(json);
    }

    protected ProductInfo(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public boolean hasContent() {
        // An explicit "has_content" flag wins; when it is absent, the result is true if either
        // string is non-null, so {"title":"A"} gives true.
        return json.optBoolean("has_content", getTitle() != null || getMessage() != null);
    }

    /**
     * Android rebuilds parcelled instances through this field, using the protected Parcel
     * constructor.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
