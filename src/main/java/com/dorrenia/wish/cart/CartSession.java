package com.dorrenia.wish.cart;

/**
 * Express checkout that changes only the reported checkout type.
 */
public class CartSession extends CartContext {
    @Override
    public CartType getCartType() {
        return CartType.COMMERCE_EXPRESS_CHECKOUT;
    }
}
