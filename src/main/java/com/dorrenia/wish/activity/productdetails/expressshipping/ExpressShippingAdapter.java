/*
 * Supplies a horizontal strip of product tiles. Every tile has the same size, taken from dimension
 * resources. getView reuses a tile the list hands back, or else builds a new
 * ExpressShippingTileView, and binds it to the product at that position with the data mode given
 * at construction. Call setImagePrefetcher before any tile is created, since only new tiles
 * receive it. setProducts replaces the list and tells the list view the data changed.
 */
package com.dorrenia.wish.activity.productdetails.expressshipping;

import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.listview.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class ExpressShippingAdapter extends HorizontalListView.HorizontalListAdapter {

    private List<Product> products = new ArrayList<>();
    private BaseActivity2 source;
    private ImagePrefetcher imagePrefetcher;
    private FeedFilter.DataMode location;

    public ExpressShippingAdapter(BaseActivity2 source, FeedFilter.DataMode location) {
        this.source = source;
        this.location = location;
    }

    @Override
    public int getItemHeight(int position) {
        // getDimension returns a float in pixels, which the int cast truncates. The start padding
        // instead uses getDimensionPixelSize, which rounds to whole pixels.
        return (int) WishApplication.getInstance().getResources().getDimension(R.dimen.product_details_express_shipping_item_height);
    }

    @Override
    public int getStartPadding() {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.eight_padding);
    }

    @Override
    public boolean hasStartPadding() {
        return false;
    }

    @Override
    public boolean hasEndPadding() {
        return false;
    }

    @Override
    public int getItemWidth(int position) {
        return (int) WishApplication.getInstance().getResources().getDimension(R.dimen.product_details_express_shipping_item_width);
    }

    @Override
    public int getCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ExpressShippingTileView productTileView;
        // A recycled view is cast straight to the tile type, so this relies on the list only
        // returning views that this adapter created.
        if (v != null) {
            productTileView = (ExpressShippingTileView) v;
        } else {
            productTileView = new ExpressShippingTileView(source);
            if (imagePrefetcher != null) {
                productTileView.setImagePrefetcher(imagePrefetcher);
            }
        }

        productTileView.bindProduct(getItem(position), location);

        return productTileView;
    }

    @Override
    public Product getItem(int position) {
        // A null list or an index past the end yields null. bindProduct returns early on null, so
        // the tile keeps whatever it showed before.
        return products != null && products.size() > position ? products.get(position) : null;
    }

    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        imagePrefetcher = prefetcher;
    }

    public void setProducts(List<Product> products) {
        // The list is stored by reference. Passing null makes getCount return 0.
        this.products = products;
        notifyDataSetChanged();
    }
}
