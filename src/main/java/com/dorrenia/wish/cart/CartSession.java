/*
 * Exposes the cart held by its CartContext parent as an express-checkout session, giving empty
 * lists in place of a missing cart and a null formatted total when no total exists.
 */
package com.dorrenia.wish.cart;

import com.dorrenia.wish.data.model.CartSummaryItem;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.CartItem;

import java.util.ArrayList;
import java.util.List;

public class CartSession extends CartContext {
    @Override
    public CartType getCartType() {
        return CartType.COMMERCE_EXPRESS_CHECKOUT;
    }

    public boolean isCommerceLoanPayment() {
        // Calling equals on the literal keeps this false, not throwing, when no payment mode is
        // set.
        return "PaymentModeCommerceLoan".equals(getPaymentMode());
    }

    /**
     * The order summary's rows for the given payment mode.
     */
    public List<CartSummaryItem> getSummaryItems(String paymentMode) {
        // A fresh empty list stands in for a missing cart, so callers can iterate without a null
        // check.
        return getCart() != null ? getCart().getSummaryItems(paymentMode) : new ArrayList<CartSummaryItem>();
    }

    public List<CartItem> getItems() {
        return getCart() != null ? getCart().getItems() : new ArrayList<CartItem>();
    }

    public String getFormattedTotal(boolean localized) {
        AuctionPrice total = getTotal();
        // The total decides the result: no total gives null rather than an empty string.
        return total != null ? total.toFormattedString(localized) : null;
    }
}
