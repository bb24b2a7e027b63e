/*
 * Supplies the small image tiles for a horizontal product row. Each tile is a NetworkImageView,
 * 90dp square, showing one product's image. HorizontalListView asks this adapter for the item
 * count, tile sizes, edge paddings and views. getView reuses a view handed back to it and attaches
 * the prefetcher only to views it creates itself.
 */
package com.dorrenia.wish.activity.search;

import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.util2.DensityUtil;

import java.util.List;

public class BasicProductAdapter extends HorizontalListView.HorizontalListAdapter {
    private BaseActivity context;
    private List<Product> products;
    private ImagePrefetcher imagePrefetcher;

    public BasicProductAdapter(BaseActivity context, List<Product> products, ImagePrefetcher prefetcher) {
        this.context = context;
        this.products = products;
        this.imagePrefetcher = prefetcher;
    }

    @Override
    public int getItemWidth(int position) {
        // Converted from density-independent pixels on each call, so on a 3x screen a tile is
        // 270px wide. The position is ignored, so every tile gets the same size.
        return (int) DensityUtil.dpToPx(90.0F);
    }

    @Override
    public int getItemHeight(int position) {
        return (int) DensityUtil.dpToPx(90.0F);
    }

    @Override
    public int getStartPadding() {
        // Read from the application's resources rather than from the activity passed to the
        // constructor.
        return WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.eight_padding);
    }

    @Override
    public int getEndPadding() {
        return WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.zero_padding);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Product getItem(int position) {
        // Positions outside the list, negative ones included, give null instead of throwing.
        return position >= 0 && position < products.size() ? products.get(position) : null;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        NetworkImageView view;

        if (convertView != null) {
            // The cast is unchecked, so the list must only pass back views that this adapter
            // created.
            view = (NetworkImageView) convertView;
        } else {
            view = new NetworkImageView(context);
            if (imagePrefetcher != null) {
                view.setImagePrefetcher(imagePrefetcher);
            }
        }

        Product product = getItem(index);
        // For a null product nothing is set, so a recycled view keeps the image it last showed.
        if (product != null) {
            view.setImage(product.getImage());
        }

        return view;
    }
}
