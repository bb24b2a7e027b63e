package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A promotion banner of the feed.
 */
public class FeedBanner extends JsonModel {

    public FeedBanner(JSONObject json) {
        super(json);
    }

    protected FeedBanner(Parcel in) {
        super(in);
    }

    public String getId() {
        return string("id");
    }

    public static final Creator<FeedBanner> CREATOR = new Creator<FeedBanner>() {
        @Override
        public FeedBanner createFromParcel(Parcel in) {
            return new FeedBanner(in);
        }

        @Override
        public FeedBanner[] newArray(int size) {
            return new FeedBanner[size];
        }
    };
}
