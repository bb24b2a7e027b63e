/*
 * Receives the wishlist from WishlistService and defers the save-for-later step until the fragment
 * tagged "FragmentTagMainContent" is ready, passing itself and the wishlist to
 * SaveForLaterAddToWishlistCallback.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.api.service.commerce.WishlistService;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.Wishlist;

class SaveForLaterWishlistCallback2 implements WishlistService.WishlistCallback {
    final CartServiceFragment fragment;
    final CartItem item;

    SaveForLaterWishlistCallback2(CartServiceFragment cartServiceFragment, CartItem cartItem) {
        this.fragment = cartServiceFragment;
        this.item = cartItem;
    }

    @Override
    public void onSuccess(Wishlist wishlist) {
        this.fragment.withMainContentTag(new SaveForLaterAddToWishlistCallback(this, wishlist), "FragmentTagMainContent");
    }
}
