/*
 * Wraps a redeemable reward's JSON and reads each text, the id and the redeemed flag from it on
 * demand, with a CREATOR for parceling.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A reward the user can redeem with points; its id goes back to the server as reward_type.
 */
public class RedeemableReward extends JsonModel {

    public RedeemableReward(JSONObject json) {
        super(json);
    }

    protected RedeemableReward(Parcel in) {
        super(in);
    }

    public int getRewardId() {
        // optInt gives 0 when reward_id is absent, so a 0 sent back as reward_type may mean the id
        // was missing.
        return json.optInt("reward_id");
    }

    public String getTitle() {
        return string("title");
    }

    public String getDescription() {
        return string("description");
    }

    public String getRedeemButtonText() {
        return string("redeem_button_text");
    }

    public String getCancelButtonText() {
        return string("cancel_button_text");
    }

    /** The coupon code the reward applies to the cart. */
    public String getCode() {
        return string("code");
    }

    public boolean isRedeemed() {
        // False when is_redeemed is absent.
        return json.optBoolean("is_redeemed");
    }

    public String getMessage() {
        return string("message");
    }

    public String getIconUrl() {
        return string("icon_url");
    }

    public static final Creator<RedeemableReward> CREATOR = new Creator<RedeemableReward>() {
        @Override
        public RedeemableReward createFromParcel(Parcel in) {
            return new RedeemableReward(in);
        }

        @Override
        public RedeemableReward[] newArray(int size) {
            return new RedeemableReward[size];
        }
    };
}
