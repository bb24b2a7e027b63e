/*
 * Maps a billing event to a new flow bound to the given host. Each call builds a fresh instance. A
 * null event, or any event without a case, yields null, so callers must check the result.
 */
package com.dorrenia.wish.cart.action;

import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.cart.CartContext;

/**
 * Picks the payment flow of a billing section; sections that need no flow of their own get null.
 */
public final class PaymentFlowFactory {
    /**
     * Private so the class is only used through its static method.
     */
    private PaymentFlowFactory() {
    }

    public static PaymentFlow create(PaymentMode.CartBillingEvent billingEvent, CartContext cartContext, PaymentFlowListener host) {
        // Checked first because a switch on a null enum throws NullPointerException.
        if (billingEvent == null) {
            return null;
        }
        switch (billingEvent) {
            case CREDIT_CARD:
                return new CreditCardPaymentFlow(host);
            case VENMO:
                return new VenmoPaymentFlow(host);
            case ADYEN_BANKING:
                return new AdyenBankingFlow(host);
            case KLARNA_PAY_IN_FOUR:
                return new KlarnaPayInFourFlow(host);
            case OFFLINE_CASH:
                return new OfflineCashPaymentAction(host);
            case ACH_BANK_TRANSFER:
                return new PlaidBankFlow(host);
            default:
                return null;
        }
    }
}
