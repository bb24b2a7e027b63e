package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A product category.
 */
public class Category extends JsonModel {

    public Category(JSONObject json) {
        super(json);
    }

    protected Category(Parcel in) {
        super(in);
    }

    public String getName() {
        return string("name");
    }

    public int getProductCount() {
        return json.optInt("product_count");
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
