/*
 * Feeds a horizontal strip of empty-cart product tiles. The product list is kept by reference, so
 * when EmptyCartRecentProductsView refills its list and rebuilds, this adapter shows the new items
 * without being recreated. Tile size and padding come from dimension resources read on each call.
 */
package com.dorrenia.wish.activity.cart.emptycartfeed;

import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.listview.HorizontalListView;

import java.util.ArrayList;

public class EmptyCartProductsAdapter extends HorizontalListView.HorizontalListAdapter {
    private BaseActivity activity;
    private ArrayList<Product> products;
    private ImagePrefetcher imagePrefetcher;

    /**
     * The list is stored as given, not copied, and getCount dereferences it, so it must not be
     * null.
     */
    public EmptyCartProductsAdapter(BaseActivity activity, ArrayList<Product> productList) {
        this.activity = activity;
        products = productList;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    /**
     * End and trailing padding both use the sixteen dimension, while start padding uses the eight
     * dimension.
     */
    @Override
    public int getEndPadding() {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(
                R.dimen.sixteen_padding);
    }

    @Override
    public int getTrailingPadding() {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(
                R.dimen.sixteen_padding);
    }

    @Override
    public int getItemWidth(int index) {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(
                R.dimen.empty_cart_product_feed_tile_width);
    }

    @Override
    public int getStartPadding() {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(
                R.dimen.eight_padding);
    }

    @Override
    public int getItemHeight(int index) {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(
                R.dimen.empty_cart_product_feed_tile_height);
    }

    @Override
    public Product getItem(int position) {
        // Out-of-range positions give null instead of throwing, and getView passes that null to
        // the tile.
        if ((position >= 0) && (position < products.size())) {
            return products.get(position);
        }
        return null;
    }

    /**
     * Reuses convertView only when it is an EmptyCartFeedTileView. The prefetcher is attached only to
     * newly created tiles, so setImagePrefetcher must come before the first getView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmptyCartFeedTileView productTileView;
        if (convertView instanceof EmptyCartFeedTileView) {
            productTileView = (EmptyCartFeedTileView) convertView;
        } else {
            productTileView = new EmptyCartFeedTileView(activity);
            if (imagePrefetcher != null) {
                productTileView.setImagePrefetcher(imagePrefetcher);
            }
        }
        productTileView.setProduct(getItem(position));

        return productTileView;
    }

    /**
     * The prefetcher only reaches tiles created after this call; tiles already built keep whatever
     * they had.
     */
    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        imagePrefetcher = prefetcher;
    }
}
