/*
 * Adds the reward type and the used flag to a points-history line; both are read from its JSON on
 * each call.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A points-history line for a redeemed reward; it opens the rewards tab it is in (used or not).
 */
public class RedeemRewardsHistoryItem extends PointsHistoryItem {

    /**
     * Reward types the rewards screen can show: 1 coupon, 2 wish cash.
     */
    public static boolean isSupportedRewardType(int rewardType) {
        return rewardType == 1 || rewardType == 2;
    }

    public RedeemRewardsHistoryItem(JSONObject json) {
        super(json);
    }

    protected RedeemRewardsHistoryItem(Parcel in) {
        super(in);
    }

    public int getRewardType() {
        // 0 when "reward_type" is missing, and isSupportedRewardType rejects that value.
        return json.optInt("reward_type");
    }

    public boolean isUsed() {
        // False when "is_used" is missing or not a boolean.
        return json.optBoolean("is_used");
    }
}
