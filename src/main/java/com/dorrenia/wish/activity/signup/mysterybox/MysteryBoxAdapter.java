/*
 * Feeds a list of Product to a StaggeredGridView as FreeGiftGridCellView cells of fixed height.
 * The image prefetcher and click listener are handed to a cell only when the adapter creates that
 * cell, so they must be set before the grid asks for views.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.grid.StaggeredGridView;

import java.util.Collections;
import java.util.List;

public class MysteryBoxAdapter extends StaggeredGridView.Adapter {
    private Context context;
    /**
     * Starts as an empty list, so getCount is 0 until setItems runs. A null list passed to
     * setItems would make getCount throw.
     */
    private List<Product> items = Collections.emptyList();
    private FreeGiftGridCellView.ItemClickListener itemClickListener;
    private ImagePrefetcher imagePrefetcher;

    public MysteryBoxAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemHeight(int position, int colWidth) {
        // Ignores position and colWidth: every cell is image size plus button height plus button
        // top margin, so all rows line up.
        return context.getResources().getDimensionPixelSize(R.dimen.mystery_box_cell_image_size) +
               context.getResources().getDimensionPixelSize(R.dimen.mystery_box_cell_button_height) +
               context.getResources().getDimensionPixelSize(R.dimen.mystery_box_button_top_margin);
    }

    @Override
    public int getItemMargin() {
        return context.getResources().getDimensionPixelSize(R.dimen.mystery_box_cell_margin);
    }

    @Override
    public Product getItem(int position) {
        // An out-of-range position yields null, which getView then passes straight to setProduct.
        return (position >= 0 && position < getCount()) ? items.get(position) : null;
    }

    @Override
    public FreeGiftGridCellView getView(int position, View convertView, ViewGroup parent) {
        FreeGiftGridCellView view;
        // A recycled cell keeps the prefetcher and listener it was given when created. Only its
        // product is rebound.
        if (convertView instanceof FreeGiftGridCellView) {
            view = (FreeGiftGridCellView) convertView;
        } else {
            view = new FreeGiftGridCellView(context);
            // Only newly built cells receive these. Calling the setters after cells exist does not
            // update cells that are later recycled.
            if (imagePrefetcher != null) {
                view.setImagePrefetcher(imagePrefetcher);
            }
            if (itemClickListener != null) {
                view.setItemClickListener(itemClickListener);
            }
        }
        view.setProduct(getItem(position));
        return view;
    }

    public void setItems(List<Product> items) {
        // Stores the reference and sends no change notification. bindFeed calls
        // notifyDataSetChanged after this.
        this.items = items;
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    public void setItemClickListener(FreeGiftGridCellView.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
