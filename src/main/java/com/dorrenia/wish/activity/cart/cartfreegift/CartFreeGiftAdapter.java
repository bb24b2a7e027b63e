/*
 * Feeds a staggered grid with free-gift product tiles. It reuses a FreeGiftTileView when the grid
 * hands one back, and binds each tile to its product, the shared image prefetcher and the fragment
 * as click listener. Tile height and margin are read from the fragment's resources, so the
 * fragment must be attached while the grid lays out.
 */
package com.dorrenia.wish.activity.cart.cartfreegift;

import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.grid.StaggeredGridView;

import java.util.List;

public class CartFreeGiftAdapter extends StaggeredGridView.GridAdapter {
    private CartFreeGiftFragment fragment;
    private List<Product> items;
    private ImagePrefetcher imagePrefetcher;

    public CartFreeGiftAdapter(CartFreeGiftFragment fragment, List<Product> itemsList, ImagePrefetcher imagePrefetcher) {
        this.fragment = fragment;
        this.items = itemsList;
        this.imagePrefetcher = imagePrefetcher;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Product getItem(int position) {
        // A position out of range, or any position while the list is null, yields null instead of
        // throwing; the tile then binds no price or image.
        return position >= 0 && position < getCount() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no tiles.
        return (items == null ? 0 : items.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FreeGiftTileView freeGiftTileView;
        // Only a previous tile is reused; null or any other view type gets a fresh tile.
        if (convertView instanceof FreeGiftTileView) {
            freeGiftTileView = (FreeGiftTileView) convertView;
        } else {
            freeGiftTileView = new FreeGiftTileView(fragment.getContext());
        }

        freeGiftTileView.bindProduct(position, getItem(position), imagePrefetcher, fragment);
        return freeGiftTileView;
    }

    @Override
    public int getItemHeight(int column, int width) {
        // Height grows with column width plus one fixed padding, e.g. width 300 px and a padding
        // resolving to 96 px gives 396 px.
        return width + fragment.getResources().getDimensionPixelSize(R.dimen.fourty_eight_padding);
    }

    @Override
    public int getItemMargin() {
        return fragment.getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
    }

    /**
     * Implemented by CartFreeGiftFragment; tiles call it from their image and claim clicks.
     */
    public interface FreeGiftListener {
        void onImageClicked(Product product, int position);
        void onClaimClicked(Product product);
    }
}
