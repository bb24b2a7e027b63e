package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A banner the server describes.
 */
public class BannerSpec extends JsonModel {

    public BannerSpec(JSONObject json) {
        super(json);
    }

    protected BannerSpec(Parcel in) {
        super(in);
    }

    public int getType() {
        return json.optInt("type");
    }

    public static final Creator<BannerSpec> CREATOR = new Creator<BannerSpec>() {
        @Override
        public BannerSpec createFromParcel(Parcel in) {
            return new BannerSpec(in);
        }

        @Override
        public BannerSpec[] newArray(int size) {
            return new BannerSpec[size];
        }
    };
}
