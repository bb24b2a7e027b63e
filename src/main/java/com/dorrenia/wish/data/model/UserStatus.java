/*
 * Reads cart_item_count once, when built from the user/status JSON, and keeps it; a missing or
 * non-numeric field gives 0.
 */
package com.dorrenia.wish.data.model;

import org.json.JSONObject;

/**
 * The user's status counters as user/status answers them.
 */
public class UserStatus {

    private final int cartItemCount;

    public UserStatus(JSONObject json) {
        cartItemCount = json.optInt("cart_item_count");
    }

    public int getCartItemCount() {
        return cartItemCount;
    }
}
