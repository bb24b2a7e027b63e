/*
 * Single callback a form uses to report that one of its fields changed.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform;

/**
 * Hears that the user changed a field of a payment form.
 */
public interface PaymentFormListener {
    void onPaymentFieldChanged(PaymentFormView paymentFormView);
}
