/*
 * Lets a component receive the PlaceOrderHost its handlers will use.
 */
package com.dorrenia.wish.cart.placeorder;

public interface PlaceOrderHostBinder {
    void bindHost(PlaceOrderHost host);
}
