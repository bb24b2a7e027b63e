/*
 * Keeps an auction's checkout data in the shared cart context with no cart attached. updateData
 * sets the card processor first, then stores the address and billing info with a null cart, and
 * the getters read these back as raw values or display text.
 */
package com.dorrenia.wish.cart;

import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;

/**
 * A checkout context without a cart: the shipping address, billing info and card processor of an
 * auction, read by the auction's shipping and billing screens.
 */
public class CartInfo extends CartContext {

    public void updateData(Cart.CreditCardProcessor creditCardProcessor, ShippingAddress shippingAddress,
                           AchBillingInfo billingInfo) {
        updatePaymentProcessor(creditCardProcessor);
        updateData((Cart) null, shippingAddress, billingInfo);
    }

    public AchBillingInfo getBillingInfo() {
        return getUserBillingInfo();
    }

    public String getShippingAddressText() {
        ShippingAddress address = getShippingAddress();
        // Null when no address is stored, not an empty string.
        return address != null ? address.toDisplayString() : null;
    }

    public String getPaymentMethodText(boolean isShort) {
        return getPaymentDescriptionText(isShort);
    }
}
