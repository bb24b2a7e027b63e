/*
 * Wraps one cross-promoted app's JSON and reads its title, message, image, button color, button
 * text, id and deep link by key. Every call reads the JSON again, and the JsonModel base lets the
 * item be parcelled.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * An app of the cross-promotion list.
 */
public class CrossPromoItem extends JsonModel {

    public CrossPromoItem(JSONObject json) {
        super(json);
    }

    protected CrossPromoItem(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getMessage() {
        return string("message");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public String getButtonColor() {
        return string("button_color");
    }

    public String getButtonText() {
        return string("button_text");
    }

    public String getId() {
        return string("id");
    }

    public String getDeepLink() {
        // Reads "deep_link" with an underscore, unlike the "deeplink" key of the tile and banner
        // specs.
        return string("deep_link");
    }

    public static final Creator<CrossPromoItem> CREATOR = new Creator<CrossPromoItem>() {
        @Override
        public CrossPromoItem createFromParcel(Parcel in) {
            return new CrossPromoItem(in);
        }

        @Override
        public CrossPromoItem[] newArray(int size) {
            return new CrossPromoItem[size];
        }
    };
}
