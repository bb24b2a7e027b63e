/*
 * Holds a payment's outcome as plain fields. The three-argument constructor fills the order, cart
 * and payment ids. The error message and cart are set later, so any of them may still be null when
 * read.
 */
package com.dorrenia.wish.data.model;

/**
 * The outcome of a payment: the order it made, or why it failed.
 */
public class PurchaseResult {

    /**
     * Public and mutable, unlike the other ids, so callers can fill the order id or the error
     * directly on a result made empty.
     */
    public String orderId;
    public String errorMessage;
    private String cartId;
    private String paymentId;
    private com.dorrenia.wish.model.Cart cart;

    public PurchaseResult() {
    }

    public PurchaseResult(String orderId, String cartId, String paymentId) {
        this.orderId = orderId;
        this.cartId = cartId;
        this.paymentId = paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    /**
     * The cart the purchase was made from (a free gift claim answers the cart holding the gift).
     */
    public com.dorrenia.wish.model.Cart getCart() {
        return cart;
    }

    public void setCart(com.dorrenia.wish.model.Cart cart) {
        this.cart = cart;
    }
}
