/*
 * PARSER turns each JSON line into the subtype for its type, and every subtype then reads its own
 * fields from that same JSON.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONObject;

/**
 * A points-history line as redeemable-rewards/points-history answers it; PARSER makes the kind of
 * line its type names.
 */
public class PointsHistoryItem extends RewardsHistoryItem {

    public static final JsonUtils.JsonItemParser<PointsHistoryItem, JSONObject> PARSER = json -> {
        // Checks run in order: order types first, then user types, then REDEEM_REWARD, so a type
        // both helpers accepted would become an order line; anything none of them accepts gives a
        // plain PointsHistoryItem.
        Type type = Type.fromValue(json.optInt("type"));
        if (isOrderType(type)) {
            return new OrderRewardsHistoryItem(json);
        } else if (isUserType(type)) {
            return new UserRewardsHistoryItem(json);
        } else if (type == Type.REDEEM_REWARD) {
            return new RedeemRewardsHistoryItem(json);
        }
        return new PointsHistoryItem(json);
    };

    public PointsHistoryItem(JSONObject json) {
        super(json);
    }

    protected PointsHistoryItem(Parcel in) {
        super(in);
    }

    public static final Creator<PointsHistoryItem> CREATOR = new Creator<PointsHistoryItem>() {
        @Override
        public PointsHistoryItem createFromParcel(Parcel in) {
            return new PointsHistoryItem(in);
        }

        @Override
        public PointsHistoryItem[] newArray(int size) {
            return new PointsHistoryItem[size];
        }
    };
}
