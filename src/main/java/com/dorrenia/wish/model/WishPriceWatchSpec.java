package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The price watch of a product.
 */
public class WishPriceWatchSpec extends JsonModel {

    public WishPriceWatchSpec(JSONObject json) {
        super(json);
    }

    protected WishPriceWatchSpec(Parcel in) {
        super(in);
    }

    public String getDescription() {
        return string("description");
    }

    public String getTitle() {
        return string("title");
    }

    public static final Creator<WishPriceWatchSpec> CREATOR = new Creator<WishPriceWatchSpec>() {
        @Override
        public WishPriceWatchSpec createFromParcel(Parcel in) {
            return new WishPriceWatchSpec(in);
        }

        @Override
        public WishPriceWatchSpec[] newArray(int size) {
            return new WishPriceWatchSpec[size];
        }
    };
}
