/*
 * Wraps a feed promotion banner's JSON and reads its id and the promotion spec it opens.
 */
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

    /**
     * The promotion the banner opens, shown in a splash dialog.
     */
    public BaseModuleSpec getPromotionSpec() {
        JSONObject promotion = object("promotion_spec");
        // Null when "promotion_spec" holds no object. Otherwise each call builds a new
        // SpinPromotion from the promotion object and "promo_name" (empty when missing), with a
        // null third argument.
        return promotion != null ? new SpinPromotion(promotion, json.optString("promo_name", ""), null) : null;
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
