/*
 * Routes a variation picked in the cart's option picker back to a free-gift claim. onItemChosen
 * either opens the temporary-user signup dialog or requests a signup cart. Dismissal does nothing,
 * and the source name and option choice go through the shared CallbackDelegates helpers.
 */
package com.dorrenia.wish.activity.signup.freegift;

import com.dorrenia.wish.activity.cart.CallbackDelegates;
import com.dorrenia.wish.activity.cart.CartActionHelper;

class CartOptionsListener implements CartActionHelper.CartActionCallback {
    /**
     * Holds the claim whose fragment, product and temp-user spec onItemChosen reads.
     */
    final FreeGiftAddToCartCallback claimCallback;

    CartOptionsListener(FreeGiftAddToCartCallback claimCallback) {
        this.claimCallback = claimCallback;
    }

    @Override
    public void onItemChosen(String productId, String variationId, int index) {
        // With a temp-user spec, no cart is requested and the signup dialog opens instead, using
        // the claimed product's image as its banner.
        if (claimCallback.tempUserSpec != null) {
            claimCallback.fragment.openTempUserSignup(claimCallback.tempUserSpec, productId, variationId, claimCallback.product.getImage());
        } else {
            claimCallback.fragment.requestSignupCart(productId, variationId);
        }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public String getSourceName() {
        return CallbackDelegates.defaultSourceName(this);
    }

    @Override
    public void onOptionChosen(String productId, String variationId, String source) {
        CallbackDelegates.invokeItemChosen(this, productId, variationId, source);
    }
}
