/*
 * The callbacks a handler uses to reach its screen: cart data, progress, session reset, Braintree
 * client tokens and deferred activity work.
 */
package com.dorrenia.wish.cart.placeorder;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;

public interface PlaceOrderHost<A extends BaseActivity> {
    void runWhenReady(BaseWishFragment.WishCallback<A> callback);

    void hideProgress();

    CartContext getCartContext();

    void requestClientToken(BraintreeCallback callback);

    void resetCartSession();
}
