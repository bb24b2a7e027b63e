/*
 * Holds a product, its add-to-cart source and click-tracking bundle until the host activity is
 * ready. It then presents the cart picker sheet or dialog, and a new AddToCartCallback routes the
 * user's choice back to the fragment's startAddToCart.
 */
package com.dorrenia.wish.feed;

import android.os.Bundle;

import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;

class AddToCartAction implements BaseWishFragment.WishCallback {
    final BaseFeedFragment fragment;
    final Product product;
    final AddToCartSource source;
    final Bundle bundle;

    AddToCartAction(BaseFeedFragment fragment, Product product, AddToCartSource source, Bundle bundle) {
        this.fragment = fragment;
        this.product = product;
        this.source = source;
        this.bundle = bundle;
    }

    @Override
    public void onReady(BaseActivity baseActivity) {
        // The callback keeps a reference to this action, so the choice reaches the same fragment,
        // product, source and bundle.
        CartActionHelper.presentSheetOrDialog(baseActivity, product, source,
                new AddToCartCallback(this), bundle);
    }
}
