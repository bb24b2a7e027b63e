/*
 * Adapter for a two-column staggered grid whose items come straight from FreeGiftDataSource's
 * product list, read afresh on each call. Each cell's height is the column width plus a fixed
 * dimension for the area below the image. Cells are FreeGiftGridCellView instances that are reused
 * when the grid hands one back. An image prefetcher, if set, is attached only when a cell is first
 * created.
 */
package com.dorrenia.wish.activity.signup.freegift;

import com.dorrenia.wish.activity.signup.mysterybox.FreeGiftGridCellView;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.grid.StaggeredGridView;

public class FreeGiftGridAdapter extends StaggeredGridView.GridAdapter {
    private final SignupFreeGiftActivity activity;
    private FreeGiftDataSource source;
    private ImagePrefetcher imagePrefetcher;

    public FreeGiftGridAdapter(SignupFreeGiftActivity activity, FreeGiftDataSource source, FreeGiftBaseFragment fragment) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public int getItemHeight(int position, int columnWidth) {
        // Example: with a 300 px column and a 120 px dimension the cell is 420 px tall, which
        // gives a square image area plus the fixed strip.
        int freeGiftFragmentImageHeight = this.source.getFreeGiftFragment().getResources().getDimensionPixelSize(R.dimen.free_gift_fragment_gift_cell_view_height_default);
        return columnWidth + freeGiftFragmentImageHeight;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    /**
     * This only reaches cells created after the call, because recycled cells are not given the new
     * prefetcher.
     */
    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    @Override
    public int getCount() {
        // The count and the items are read from the source on each call, so changes to its list
        // show up on the next layout pass.
        return this.source.getProducts().size();
    }

    @Override
    public Object getItem(int i) {
        return this.source.getProducts().get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FreeGiftGridCellView freeGiftProductView;
        if (view != null) {
            // Recycled views are assumed to be FreeGiftGridCellView, which holds as this adapter
            // creates only that type.
            freeGiftProductView = (FreeGiftGridCellView) view;
        } else {
            freeGiftProductView = new FreeGiftGridCellView(this.activity);
            if (this.imagePrefetcher != null) {
                freeGiftProductView.setImagePrefetcher(this.imagePrefetcher);
            }
        }
        // Recycled cells are rebound to the product at position i, replacing whatever they showed
        // before.
        freeGiftProductView.setProduct((Product) this.source.getProducts().get(i));
        return freeGiftProductView;

    }
}
