/*
 * Wraps the rewards answer. The points info and the used rewards are rebuilt from the JSON on
 * every call, while the available rewards are parsed once and cached. prepareRewards edits that
 * cached list in place and leaves the JSON untouched, so it must run on the same instance whose
 * list is shown. A fresh instance built from the same JSON lists the redeemed rewards again until
 * prepareRewards runs on it.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.data.model.RewardsPointsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The rewards page: the user's points, the rewards still to redeem and those used.
 */
public class PointRewards extends JsonModel {

    public PointRewards(JSONObject json) {
        super(json);
    }

    protected PointRewards(Parcel in) {
        super(in);
    }

    public RewardsPointsInfo getPointsInfo() {
        // A new RewardsPointsInfo is made on each call.
        return new RewardsPointsInfo(object("points_info"));
    }

    private List<RedeemableReward> availableRewards;

    /**
     * One list per instance, so what prepareRewards does shows in the list callers already hold.
     */
    public List<RedeemableReward> getAvailableRewards() {
        if (availableRewards == null) {
            availableRewards = rewards("available_rewards");
        }
        return availableRewards;
    }

    /**
     * Drops the rewards already redeemed from the available ones, so only those the user can still
     * redeem are offered.
     */
    public void prepareRewards() {
        // Iterator.remove is used because removing through the list while looping over it would
        // throw ConcurrentModificationException; a second call finds nothing left to drop.
        java.util.Iterator<RedeemableReward> iterator = getAvailableRewards().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isRedeemed()) {
                iterator.remove();
            }
        }
    }

    public List<RedeemableReward> getUsedRewards() {
        // Not cached: every call gives a fresh list, so changes made to one returned list are not
        // seen by later calls.
        return rewards("used_rewards");
    }

    private List<RedeemableReward> rewards(String key) {
        List<RedeemableReward> rewards = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        // A missing key, or a value that is not an array, gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            rewards.add(new RedeemableReward(array.optJSONObject(i)));
        }
        return rewards;
    }

    public static final Creator<PointRewards> CREATOR = new Creator<PointRewards>() {
        @Override
        public PointRewards createFromParcel(Parcel in) {
            return new PointRewards(in);
        }

        @Override
        public PointRewards[] newArray(int size) {
            return new PointRewards[size];
        }
    };
}
