/*
 * One instance, created eagerly when the class loads. It is reachable only through getInstance
 * because the constructor is private.
 */
package com.dorrenia.wish.cart.payment;

/**
 * The payment state shared across checkout screens, dropped once an order has been placed
 * (PlaceOrderHandler.clearPaymentState). The app's code keeps no entries in it, so clear() has
 * nothing to drop.
 */
public class PaymentStateManager {
    private static final PaymentStateManager instance = new PaymentStateManager();

    public static PaymentStateManager getInstance() {
        return instance;
    }

    private PaymentStateManager() {
    }

    public void clear() {
    }
}
