/*
 * Receives the saved items list and hides the progress indicator. It then defers handling until
 * the fragment tagged "FragmentTagMainContent" is ready by wrapping the items in a
 * CartItemsFragmentCallback, which reads this object's fragment and item.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.api.service.commerce.SavedItemsService;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.ProductItem;

import java.util.ArrayList;

class CartItemsLoadedCallback implements SavedItemsService.SavedItemsCallback {
    final CartServiceFragment fragment;
    final CartItem item;

    CartItemsLoadedCallback(CartServiceFragment cartServiceFragment, CartItem cartItem) {
        this.fragment = cartServiceFragment;
        this.item = cartItem;
    }

    @Override
    public void onLoaded(ArrayList<ProductItem> items) {
        this.fragment.hideProgress();
        this.fragment.withMainContentTag(new CartItemsFragmentCallback(this, items), "FragmentTagMainContent");
    }
}
