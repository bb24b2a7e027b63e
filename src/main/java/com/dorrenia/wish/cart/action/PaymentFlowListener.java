/*
 * Flows reach their screen only through these calls. The spinner pair brackets each server
 * exchange, and the type parameter fixes which activity type withActivity hands back.
 */
package com.dorrenia.wish.cart.action;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;

/**
 * The screen a payment flow works for: it holds the cart context the flow updates and shows the
 * progress while the flow talks to the server.
 */
public interface PaymentFlowListener<A extends BaseActivity> {
    CartContext getCartContext();

    void showLoadingSpinner();

    void hideLoadingSpinner();

    void resetCartSession();

    /**
     * Passes the host activity, typed as A, to the callback.
     */
    void withActivity(BaseWishFragment.WishCallback<A> callback);

    void withBraintreeFragment(BraintreeCallback listener);
}
