/*
 * Feeds a horizontal strip of category cells. The caller hands in a category list through
 * setCategories, and getView builds or reuses a BrandedCategoryCellView for each position and
 * binds that position's category to it. Every cell has the same fixed pixel size, read from
 * dimension resources on each call. recycleCells and restoreCells walk the strip's shown items so
 * an owner can free and later reload their images. The prefetcher given through setImagePrefetcher
 * reaches only cells created after it is set.
 */
package com.dorrenia.wish.activity.feed.outlet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.CategoryItem;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.listview.HorizontalListView;

import java.util.List;

public class BrandedCategoryAdapter extends HorizontalListView.HorizontalListAdapter {
    private List<CategoryItem> categories;
    private ImagePrefetcher imagePrefetcher;
    private final Context context;
    /**
     * Kept so the recycle and restore loops can reach the strip's shown child views.
     */
    private HorizontalListView listView;

    BrandedCategoryAdapter(Context context, HorizontalListView listView) {
        this.listView = listView;
        this.context = context;
    }

    @Override
    public int getItemHeight(int position) {
        return context.getResources().getDimensionPixelOffset(R.dimen.branded_category_cell_height);
    }

    @Override
    public int getItemWidth(int position) {
        return context.getResources().getDimensionPixelOffset(R.dimen.branded_category_cell_width);
    }

    @Override
    public int getCount() {
        // Reads the list set by setCategories, so setCategories must run before the strip asks for
        // a count.
        return categories.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandedCategoryCellView typedView;
        // A null convertView means there is no cell to reuse, so a new one is made and given the
        // prefetcher if one exists. A reused cell keeps whatever prefetcher it got when it was
        // made.
        if (convertView == null) {
            typedView = new BrandedCategoryCellView(context);
            if (imagePrefetcher != null) {
                typedView.setImagePrefetcher(imagePrefetcher);
            }
        } else {
            typedView = (BrandedCategoryCellView) convertView;
        }
        CategoryItem category = categories.get(position);
        typedView.setCategory(category);
        return typedView;
    }

    @Override
    public CategoryItem getItem(int position) {
        // Out-of-range positions, such as -1 or size(), give null instead of throwing.
        if (position >= 0 && position < categories.size()) {
            return categories.get(position);
        }
        return null;
    }

    /**
     * Only the list's shown items that are cell views are touched; any other items are skipped.
     */
    public void recycleCells() {
        listView.forEachItem(rowView -> {
            if (rowView instanceof BrandedCategoryCellView) {
                BrandedCategoryCellView typedView = (BrandedCategoryCellView) rowView;
                typedView.releaseImages();
            }
        });
    }

    /**
     * Same loop as recycleCells: it restores the images that recycleCells released.
     */
    public void restoreCells() {
        listView.forEachItem(rowView -> {
            if (rowView instanceof BrandedCategoryCellView) {
                BrandedCategoryCellView typedView = (BrandedCategoryCellView) rowView;
                typedView.restoreImages();
            }
        });
    }

    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
        // Makes the strip ask again for the count and views, so the new list is drawn.
        notifyDataSetChanged();
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }
}
