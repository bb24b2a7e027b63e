/*
 * On successful wishlist creation, queues a ProductUpdateAction with the returned wishlist for the
 * fragment tagged "FragmentTagMainContent". The product kept here is used later for the sheet.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.api.service.commerce.CreateWishlistService;
import com.dorrenia.wish.model.Album;
import com.dorrenia.wish.data.model.Product;

class ProductUpdateCallback implements CreateWishlistService.CreateWishlistCallback {
    final MainPagePresenter presenter;
    final Product product;

    ProductUpdateCallback(MainPagePresenter presenter, Product product) {
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public void onSuccess(final Album wishlist) {
        this.presenter.withMainContentTag(new ProductUpdateAction(this, wishlist), "FragmentTagMainContent");
    }
}
