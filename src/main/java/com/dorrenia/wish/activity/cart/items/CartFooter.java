/*
 * A single refresh callback that the area under the cart items implements to redraw itself.
 */
package com.dorrenia.wish.activity.cart.items;

/**
 * The part below the cart items (totals and checkout buttons) that follows the cart's changes.
 */
public interface CartFooter {
    void refresh();
}
