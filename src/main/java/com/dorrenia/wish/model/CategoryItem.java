/*
 * Wraps one category list entry and reads its name, id and image URL by key from the JsonModel
 * JSON. Nothing is cached, so each getter reads the JSON again.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * An entry of a category list: its name, image and the feed it opens.
 */
public class CategoryItem extends JsonModel {

    public CategoryItem(JSONObject json) {
        super(json);
    }

    protected CategoryItem(Parcel in) {
        super(in);
    }

    public String getName() {
        return string("name");
    }

    public String getId() {
        return string("id");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    /**
     * Rebuilds an entry from a Parcel through the protected constructor.
     */
    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
}
