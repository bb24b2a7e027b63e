/*
 * Reads a store's profile from server JSON through key lookups done on each call. A value is
 * converted only where its type needs it: the approval date through DateUtil, the ratings as
 * numbers and the conformity guarantee as a TextSpec.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.util2.DateUtil;

import java.util.Date;

import org.json.JSONObject;

/**
 * A store (merchant) as its profile shows it: name, image, since when it sells and its ratings.
 */
public class Merchant extends JsonModel {

    public Merchant(JSONObject json) {
        super(json);
    }

    protected Merchant(Parcel in) {
        super(in);
    }

    public String getId() {
        return string("id");
    }

    public String getDisplayName() {
        return string("display_name");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    /**
     * When the store was approved to sell; null when unknown.
     */
    public Date getApprovedDate() {
        String approved = string("approved_date");
        // DateUtil is called only with a non-null string, so a missing key gives null without
        // reaching the parser.
        return approved != null ? DateUtil.parseDate(approved) : null;
    }

    public double getRating() {
        // A missing rating reads as 0, and a missing count or percent also reads as 0 through
        // optInt.
        return json.optDouble("rating", 0);
    }

    public int getRatingCount() {
        return json.optInt("rating_count");
    }

    public int getPositiveFeedbackPercent() {
        return json.optInt("positive_feedback_percent");
    }

    // The store's legal details on its "about" page.

    public String getTaxNumber() {
        return string("tax_number");
    }

    public String getBusinessAddress() {
        return string("business_address");
    }

    public TextSpec getConformityGuarantee() {
        // Returns null when the key is absent or does not hold a JSON object, so the about page
        // must check the result before showing it.
        JSONObject spec = json.optJSONObject("conformity_guarantee");
        return spec != null ? new TextSpec(spec) : null;
    }

    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel in) {
            return new Merchant(in);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };
}
