package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The "learn more" text of a feature.
 */
public class LearnMoreData extends JsonModel {

    public LearnMoreData(JSONObject json) {
        super(json);
    }

    protected LearnMoreData(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public static final Creator<LearnMoreData> CREATOR = new Creator<LearnMoreData>() {
        @Override
        public LearnMoreData createFromParcel(Parcel in) {
            return new LearnMoreData(in);
        }

        @Override
        public LearnMoreData[] newArray(int size) {
            return new LearnMoreData[size];
        }
    };
}
