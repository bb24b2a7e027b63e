/*
 * Supplies a HorizontalListView with product cells: DetailedProductView cells and detailed
 * dimensions when the detailed flag is set, ProductView cells otherwise. getView reuses a recycled
 * cell of the matching type and binds the product at that position, and getItem returns the
 * product itself. clearVisibleImages and restoreVisibleImages release or reload images on the
 * list's current ProductView cells.
 */
package com.dorrenia.wish.homefeed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.listview.HorizontalListView;

import java.util.ArrayList;

public class ProductRowAdapter extends HorizontalListView.HorizontalListAdapter {
    /**
     * Fixed at construction; picks the cell class and size for every position.
     */
    private final boolean detailed;
    private ArrayList<Product> products;
    private Context context;
    private final HorizontalListView listView;
    private ImagePrefetcher imagePrefetcher;

    public ProductRowAdapter(Context _context, ArrayList<Product> products, HorizontalListView listView, boolean detailed) {
        // The list is kept by reference, so the count and cells follow its contents.
        this.products = products;
        this.context = _context;
        this.listView = listView;
        this.detailed = detailed;
        notifyDataSetChanged();
    }

    @Override
    public int getItemHeight(int pos) {
        if (detailed) {
            return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_detailed_product_list_view_height);
        }
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_product_list_view_height);
    }

    /**
     * In plain mode the width reads the same dimension as the height, so plain cells come out
     * square.
     */
    @Override
    public int getItemWidth(int pos) {
        if (detailed) {
            return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_detailed_product_list_view_width);
        }
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_product_list_view_height);
    }

    @Override
    public int getCount() {
        return this.products.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView of the other cell type is not reused; a new cell is built instead.
        if (this.detailed) {
            DetailedProductView detailedProductView;
            if (convertView instanceof DetailedProductView) {
                detailedProductView = (DetailedProductView) convertView;
            } else {
                detailedProductView = new DetailedProductView(this.context);
                // Only newly created cells receive the prefetcher.
                if (this.imagePrefetcher != null) {
                    detailedProductView.setImagePrefetcher(this.imagePrefetcher);
                }
            }
            detailedProductView.setProduct(this.products.get(position));
            return detailedProductView;
        }
        ProductView productView;
        if (convertView instanceof ProductView) {
            productView = (ProductView) convertView;
        } else {
            productView = new ProductView(this.context);
            if (this.imagePrefetcher != null) {
                productView.setImagePrefetcher(this.imagePrefetcher);
            }
        }
        productView.setProduct(this.products.get(position));
        return productView;
    }

    @Override
    public Product getItem(int position) {
        return this.products.get(position);
    }

    public void clearVisibleImages() {
        this.listView.forEachItem(view -> {
            // Only ProductView cells are released, so in detailed mode no DetailedProductView cells
            // are touched.
            if (view instanceof ProductView) {
                ((ProductView) view).releaseImages();
            }
        });
    }

    public void restoreVisibleImages() {
        // Uses the same ProductView-only filter as clearVisibleImages.
        this.listView.forEachItem(view -> {
            if (view instanceof ProductView) {
                ((ProductView) view).restoreImages();
            }
        });
    }

    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        this.imagePrefetcher = prefetcher;
    }
}
