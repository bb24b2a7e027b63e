/*
 * PointsHistoryItem.PARSER makes this type when isOrderType accepts the line's type; it adds only
 * the order id, null when missing.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A points-history line about an order; it opens the order's page.
 */
public class OrderRewardsHistoryItem extends PointsHistoryItem {

    public OrderRewardsHistoryItem(JSONObject json) {
        super(json);
    }

    protected OrderRewardsHistoryItem(Parcel in) {
        super(in);
    }

    public String getOrderId() {
        return string("order_id");
    }
}
