/*
 * Loads a loan cart by id and shows a progress indicator while the request runs. On success the
 * loan and billing info are wrapped in a new LoanCheckout, which becomes the fragment's cart
 * context and is announced through onCartContextUpdated. On failure the cart fragment is asked to
 * show its loading error.
 */
package com.dorrenia.wish.activity.cart.commerceloan;

import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.LoanCheckout;

/**
 * Service fragment of the commerce loan cart: it loads the loan to repay and shows it as the cart.
 */
public class CommerceLoanCartPresenter extends CartServiceFragment {

    public void loadCommerceLoanCart(String loanId) {
        showProgress();
        serviceClient.getService(CommerceLoanCartService.class).requestLoanCart(loanId, (loan, billingInfo) -> {
            hideProgress();
            LoanCheckout checkout = new LoanCheckout();
            checkout.setServiceFragment(this);
            // The checkout is given this fragment and stored as the cart context before it is
            // started. onCartContextUpdated then runs with the already-started checkout.
            cartContext = checkout;
            checkout.start(loan, billingInfo);
            onCartContextUpdated(cartContext);
        }, message -> {
            // Progress is hidden on the failure path as well, so a failed request doesn't leave
            // the indicator showing.
            hideProgress();
            withCartFragment(new BaseWishFragment.MainContentCallback<CartActivity, CartFragment>() {
                @Override
                public void onMainContentReady(CartActivity activity, CartFragment fragment) {
                    fragment.showLoadingError();
                }
            });
        });
    }
}
