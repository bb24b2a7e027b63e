/*
 * Callback that runs once SignupFreeGiftActivity is ready and opens the add-to-cart flow for one
 * free-gift product. It hides the loading spinner and logs two impressions. The first of them is
 * logged once and only for signed-in users. It then dispatches the product with source FREE_GIFT,
 * passing a CartOptionsListener that wraps this instance so that the listener can reach the
 * fragment, product and tempUserSpec fields.
 */
package com.dorrenia.wish.activity.signup.freegift;

import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.tempuserconversion.spec.TempUserCreateAccountDialogSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;

class FreeGiftAddToCartCallback implements BaseWishFragment.WishCallback<SignupFreeGiftActivity> {
    final SignupFreeGiftFragment fragment;
    final Product product;
    final TempUserCreateAccountDialogSpec tempUserSpec;

    FreeGiftAddToCartCallback(SignupFreeGiftFragment fragment,
                              Product product,
                              TempUserCreateAccountDialogSpec spec) {
        this.fragment = fragment;
        this.product = product;
        this.tempUserSpec = spec;
    }

    @Override
    public void onReady(SignupFreeGiftActivity activity) {
        activity.hideLoadingSpinner();

        EventTracker.logEventOnceIfSignedIn(EventTracker.EventName.IMPRESSION_FIRST_FREE_GIFT_VARIATION_MODAL);
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_FREE_GIFT_ADD_TO_CART_MODAL);

        CartActionHelper.dispatchCallback(activity, product, AddToCartSource.FREE_GIFT, new CartOptionsListener(this));
    }
}
