/*
 * Supplies the larger express-shipping tiles for a horizontal product row, one
 * ExpressShippingTileView per product. The tile width and height are read once from dimension
 * resources in the constructor, and the same values are returned for every position. Unlike the
 * basic adapter, it treats a null product list as empty and reports that it has neither a start
 * nor an end padding.
 */
package com.dorrenia.wish.activity.search;

import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.expressshipping.ExpressShippingTileView;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.listview.HorizontalListView;

import java.util.List;

public class DetailedProductAdapter extends HorizontalListView.HorizontalListAdapter {
    private BaseActivity context;
    private List<Product> products;
    private ImagePrefetcher imagePrefetcher;
    /**
     * Pixel sizes are cached at construction, so new resource values are only picked up by a new
     * adapter.
     */
    private int itemWidth;
    private int itemHeight;

    public DetailedProductAdapter(BaseActivity context, List<Product> products, ImagePrefetcher prefetcher) {
        this.products = products;
        this.context = context;
        this.imagePrefetcher = prefetcher;
        this.itemWidth = context.getResources().
                getDimensionPixelSize(R.dimen.detailed_horizontal_product_list_view_item_width);
        this.itemHeight = context.getResources().
                getDimensionPixelSize(R.dimen.detailed_horizontal_product_list_view_item_height);
    }

    @Override
    public int getItemWidth(int position) {
        return itemWidth;
    }

    @Override
    public int getItemHeight(int position) {
        return itemHeight;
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
    public int getStartPadding() {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.eight_padding);
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        return products != null ? products.size() : 0;
    }

    @Override
    public Product getItem(int position) {
        // Covers a null list and positions past the end. A negative position still reaches
        // List.get, which throws IndexOutOfBoundsException.
        return products != null && products.size() > position ? products.get(position) : null;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ExpressShippingTileView view;

        if (convertView != null) {
            view = (ExpressShippingTileView) convertView;
        } else {
            view = new ExpressShippingTileView(context);
            if (imagePrefetcher != null) {
                view.setImagePrefetcher(imagePrefetcher);
            }
        }

        Product product = getItem(index);
        // The product is passed even when it is null, so how an empty slot looks is left to
        // setProduct.
        view.setProduct(product);

        return view;
    }
}
