/*
 * Supplies cells for a two-column staggered grid of products, where each cell is a
 * FreeGiftGridCellView showing the product at its position. setProducts replaces the list and
 * tells the grid to refresh, and a null list counts as empty. Cells that the grid passes back
 * through convertView are reused, and only newly built cells receive the image prefetcher, so
 * setImagePrefetcher has to run before cells are first created.
 */
package com.dorrenia.wish.activity.signup.freegift.tabbed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.signup.mysterybox.FreeGiftGridCellView;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.grid.StaggeredGridView;

import java.util.List;

public class FreeGiftGridAdapter extends StaggeredGridView.GridAdapter {
    private final Fragment fragment;
    private List<Product> products;
    private ImagePrefetcher imagePrefetcher;

    public FreeGiftGridAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public int getCellHeight(int column, int cellWidth) {
        Resources resources = WishApplication.getInstance().getResources();
        // Height is the cell width plus a fixed dimension resource, so a 300px-wide cell with a
        // 120px dimension is 420px tall.
        return cellWidth + resources
                .getDimensionPixelSize(R.dimen.free_gift_fragment_gift_cell_view_height_default);
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Product getItem(int position) {
        // Returns null for any position at or past getCount(), which covers every position while
        // no list has been set.
        return position < getCount() ? products.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FreeGiftGridCellView cellView = null;
        if (convertView != null) {
            // A recycled cell keeps the prefetcher it got when it was built, so only its product
            // is swapped here.
            cellView = (FreeGiftGridCellView) convertView;
        } else {
            cellView = new FreeGiftGridCellView(fragment.requireContext());
            if (imagePrefetcher != null) {
                cellView.setImagePrefetcher(imagePrefetcher);
            }
        }
        cellView.setProduct(getItem(position));
        return cellView;
    }
}
