/*
 * Wraps a points-history entry through PointsHistoryItem, built from server JSON or a Parcel, and
 * adds one getter that reads the entry's user_id string.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A points-history line about a user (a referral); it opens their profile.
 */
public class UserRewardsHistoryItem extends PointsHistoryItem {

    public UserRewardsHistoryItem(JSONObject json) {
        super(json);
    }

    protected UserRewardsHistoryItem(Parcel in) {
        super(in);
    }

    public String getUserId() {
        return string("user_id");
    }
}
