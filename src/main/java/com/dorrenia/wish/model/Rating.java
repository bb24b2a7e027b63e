package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A product rating: its stars, text, author and votes.
 */
public class Rating extends JsonModel {

    public Rating(JSONObject json) {
        super(json);
    }

    protected Rating(Parcel in) {
        super(in);
    }

    public String getDate() {
        return string("date");
    }

    public String getProductId() {
        return string("product_id");
    }

    public String getId() {
        return string("id");
    }

    public String getText() {
        return string("text");
    }

    public int getCount() {
        return json.optInt("count");
    }

    public String getVideoUrl() {
        return string("video_url");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };
}
