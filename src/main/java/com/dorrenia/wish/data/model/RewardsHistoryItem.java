/*
 * Base for points-history lines. It reads the shared fields from JSON, and its static helpers
 * group the Type values so a caller can tell from the type alone whether a line opens an order, a
 * user, the rewards tab or nothing. Subclasses add their own fields; being abstract, it declares
 * no CREATOR.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A line of the user's points history: what earned or spent points, how many, and when. Order
 * and user lines open the order or the user; redeemed-reward lines open the rewards tab.
 */
public abstract class RewardsHistoryItem extends JsonModel {

    public enum Type {
        OTHER(0),
        ORDER(1),
        ORDER_REVIEW(2),
        USER_REFERRAL(3),
        REDEEM_REWARD(4);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants by their server number. A missing "type" reads as 0,
         * and an unknown number such as 7 also falls back to OTHER.
         */
        public static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return OTHER;
        }
    }

    protected RewardsHistoryItem(JSONObject json) {
        super(json);
    }

    protected RewardsHistoryItem(Parcel in) {
        super(in);
    }

    public static boolean isOrderType(Type type) {
        return type == Type.ORDER || type == Type.ORDER_REVIEW;
    }

    public static boolean isUserType(Type type) {
        return type == Type.USER_REFERRAL;
    }

    public static boolean isClickableType(Type type) {
        // REDEEM_REWARD is clickable though it is neither an order nor a user type, which leaves
        // OTHER as the only type that is not clickable.
        return isOrderType(type) || isUserType(type) || type == Type.REDEEM_REWARD;
    }

    public Type getType() {
        return Type.fromValue(json.optInt("type"));
    }

    public int getPoints() {
        return json.optInt("points");
    }

    public String getDescription() {
        return string("description");
    }

    public String getDateText() {
        return string("date_text");
    }

    public String getIconUrl() {
        return string("icon_url");
    }
}
