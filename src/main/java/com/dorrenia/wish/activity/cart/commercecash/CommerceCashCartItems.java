/*
 * Items controller for the commerce cash cart. It supplies the single-row adapter, shows no
 * footer, and allows checkout only for gift cards whenever a cart context exists.
 */
package com.dorrenia.wish.activity.cart.commercecash;

import android.os.Bundle;

import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.items.CartItemsController;
import com.dorrenia.wish.activity.cart.items.CartItemsAdapter;

public class CommerceCashCartItems extends CartItemsController {
    public CommerceCashCartItems(CommerceCashCartFragment _cartFragment, CartActivity activity, Bundle savedState) {
        super(_cartFragment, activity, savedState);
    }

    @Override
    protected CartItemsAdapter createCartAdapter() {
        return new CommerceCashCartAdapter(getContext(), this, getCartFragment().getCartContext());
    }

    @Override
    public boolean hasFooter() { return false; }

    @Override
    public boolean canCheckout() {
        // With a cart context present, only gift card carts can check out; the parent's rule
        // applies only when there is no context.
        if (getCartFragment().getCartContext() != null) {
            return getCartFragment().getCartContext().isGiftCard();
        } else {
            return super.canCheckout();
        }
    }

}
