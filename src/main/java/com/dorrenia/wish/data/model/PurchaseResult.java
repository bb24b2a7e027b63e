package com.dorrenia.wish.data.model;

/**
 * The outcome of a payment: the order it made, or why it failed.
 */
public class PurchaseResult {

    public String orderId;
    public String errorMessage;
    private String cartId;
    private String paymentId;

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
}
