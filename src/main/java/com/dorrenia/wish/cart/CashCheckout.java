/*
 * Checks out a single CartNote order that start stores and passes to CartContext with the shipping
 * address and billing info. Processor, validity, line items, total and currency are read from that
 * order. Each of these falls back to Unknown, false, null or "USD" while no order is set. The
 * order type, supported modes and gift-card check read the order with no null check, so they need
 * start to have run first.
 */
package com.dorrenia.wish.cart;

import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartLineItem;
import com.dorrenia.wish.model.CartNote;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.data.config.AppConfig2;

import java.util.ArrayList;

public class CashCheckout extends CartContext {
    /**
     * Set only by start; null until then, which the guarded getters turn into their fallback
     * values.
     */
    private CartNote order;

    @Override
    public Cart.CreditCardProcessor getCreditCardProcessor() {
        return (order != null) ? order.getPaymentProcessor() : Cart.CreditCardProcessor.Unknown;
    }

    @Override
    public boolean isValid() {
        return (order != null && order.isValid());
    }

    @Override
    public ArrayList<CartLineItem> getLineItems(String viewMode) {
        return (order != null) ? order.getLineItems(viewMode) : null;
    }

    @Override
    public AuctionPrice getTotal() {
        return order != null ? order.getPaymentDetails() : null;
    }

    public CartNote.NoteType getOrderType() {
        // Dereferences getCartNote() directly, so calling this before start throws
        // NullPointerException.
        return getCartNote().getOrderType();
    }

    @Override
    public ArrayList<Cart.SwitchPaymentMode> getSupportedPaymentModes() {
        return getCartNote().getOrderItemTypes();
    }

    public void start(CartNote order, AchBillingInfo billingInfo, ShippingAddress selectedAddress) {
        this.order = order;
        // Stores the order before updateData runs, so anything updateData reads through the
        // overridden getters already sees the new order.
        updateData(null, selectedAddress, billingInfo, false);
    }

    @Override
    public CartType getCartType() {
        return CartType.COMMERCE_CASH;
    }

    @Override
    public CartNote getCartNote() {
        return this.order;
    }

    @Override
    public String getCurrencyCode() {
        // "USD" is returned both when no order exists and when the config forces USD; otherwise
        // the code comes from the order's payment details.
        return (order != null) && !AppConfig2.getInstance().shouldForceUsdCurrency() ? order.getPaymentDetails().getCurrencyCode() : "USD";
    }

    @Override
    public boolean isGiftCard() {
        // Inherits the getOrderType precondition: start must have supplied an order.
        return getOrderType() == CartNote.NoteType.GIFT_CARD;
    }
}
