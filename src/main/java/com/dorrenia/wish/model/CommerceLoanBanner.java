/*
 * Wraps the JSON of the pay-later cart banner and reads its title, description, background color,
 * background image and button text by key. FeedSectionInfo keeps a list of these for the home
 * page, filled from its "commerce_loan_info" array.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The cart banner that offers to pay later with a commerce loan.
 */
public class CommerceLoanBanner extends JsonModel {

    public CommerceLoanBanner(JSONObject json) {
        super(json);
    }

    protected CommerceLoanBanner(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getDescription() {
        return string("description");
    }

    public String getBackgroundColor() {
        return string("background_color");
    }

    public String getBackgroundImageUrl() {
        return string("background_image_url");
    }

    public String getButtonText() {
        return string("button_text");
    }

    /**
     * Android rebuilds banners from a Parcel through this creator and the protected constructor.
     */
    public static final Creator<CommerceLoanBanner> CREATOR = new Creator<CommerceLoanBanner>() {
        @Override
        public CommerceLoanBanner createFromParcel(Parcel in) {
            return new CommerceLoanBanner(in);
        }

        @Override
        public CommerceLoanBanner[] newArray(int size) {
            return new CommerceLoanBanner[size];
        }
    };
}
