/*
 * Checks out through an external processor chosen by the caller, storing only that processor and
 * handing address and billing info to CartContext's three-argument updateData.
 */
package com.dorrenia.wish.cart;

import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.data.model.ShippingAddress;

public class ExternalPaymentCheckout extends CartContext {
    /**
     * Holds a CreditCardProcessor despite the field name; null until startWithPaymentMode runs.
     */
    private Cart.CreditCardProcessor paymentMode;

    @Override
    public Cart.CreditCardProcessor getCreditCardProcessor() {
        return (paymentMode != null) ? paymentMode : Cart.CreditCardProcessor.Unknown;
    }

    public void startWithPaymentMode(Cart.CreditCardProcessor paymentMode, ShippingAddress shippingAddress, AchBillingInfo billingInfo) {
        this.paymentMode = paymentMode;
        super.updateData(null, shippingAddress, billingInfo);
    }

    @Override
    public boolean isValid() {
        // Validity does not depend on any stored state, so even an unstarted checkout reports
        // valid.
        return true;
    }
}
