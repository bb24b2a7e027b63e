/*
 * Gives one shared view of the cart count but keeps no state: every read and write goes to
 * StatusDataCenter, and updateCartInfo posts a DATA_CENTER_UPDATED event so listeners redraw.
 * getInstance, get and instance all return the same object.
 */
package com.dorrenia.wish.persistence;

import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.data.datacenter.StatusDataCenter;

/**
 * The cart as the app bar and badges show it: the number of items, which the user status keeps up
 * to date.
 */
public class CartState {

    private static final CartState instance = new CartState();

    public static CartState getInstance() {
        return instance;
    }

    public static CartState get() {
        return instance;
    }

    public static CartState instance() {
        return instance;
    }

    public int getCartCount() {
        // Read through on each call, so it is only as fresh as the status data center's last
        // refresh.
        return StatusDataCenter.getInstance().getCartCount();
    }

    public int getBadgeCount() {
        return getCartCount();
    }

    public void invalidate() {
        StatusDataCenter.getInstance().invalidate();
    }

    public void refresh() {
        StatusDataCenter.getInstance().refresh();
    }

    /**
     * Forgets the count until the next refresh.
     */
    public void reset() {
        StatusDataCenter.getInstance().setCartCount(0);
        // The count is zeroed before invalidate, so any read from this point already gets 0.
        invalidate();
    }

    /**
     * Takes the item count of a cart the server just returned, and tells the badges.
     */
    public void updateCartInfo(com.dorrenia.wish.model.Cart cart) {
        if (cart != null) {
            StatusDataCenter.getInstance().setCartCount(cart.getItemCount());
            // A null cart changes nothing and posts no event; the event names StatusDataCenter by
            // its class string.
            notifyListeners();
        }
    }

    /**
     * Whether the user has a cart to come back to: one holding items.
     */
    public boolean getCartContext() {
        return getCartCount() > 0;
    }

    public void updateBadgeCount() {
        refresh();
    }

    public void notifyListeners() {
        AppServices.getInstance().postEvent(AppServices.EventType.DATA_CENTER_UPDATED, StatusDataCenter.class.toString(), null);
    }
}
