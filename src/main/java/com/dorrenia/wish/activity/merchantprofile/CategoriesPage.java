/*
 * Keeps the categories in one list that it owns and shares with the adapter, so an update only
 * needs to replace the list's contents and call notifyDataSetChanged. Setting categories also ends
 * the loading state, while clear empties the list without touching that state. Image loading
 * follows the page being prepared or reset.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.content.Context;
import android.view.View;

import com.dorrenia.wish.model.Category;

import java.util.ArrayList;

/**
 * Categories tab of the merchant store page: one row per top category of the store, each opening
 * the category's products. The categories come from the store's profile answer through the pager.
 */
public class CategoriesPage extends MerchantListPage {
    private final ArrayList<Category> categories = new ArrayList<>();
    private MerchantCategoriesAdapter adapter;

    public CategoriesPage(Context context) {
        super(context);
    }

    @Override
    public void initializeLoadingContentView(View view) {
        super.initializeLoadingContentView(view);
        // The adapter receives the very list held in categories. That is why the field is final
        // and this class only clears and refills it.
        adapter = new MerchantCategoriesAdapter(getContext(), pagerHost, listView, categories, imagePrefetcher);
        adapter.setMerchantId(pagerHost.getWishActivity().getMerchantId());
        listView.setAdapter(adapter);
    }

    @Override
    public boolean hasItems() {
        return !categories.isEmpty();
    }

    public void setCategories(ArrayList<Category> newCategories, String reviewColor) {
        categories.clear();
        // A null list leaves the page empty, but the page is still marked loaded, so hasItems then
        // reports false.
        if (newCategories != null) {
            categories.addAll(newCategories);
        }
        // Before initializeLoadingContentView there is no adapter. The list still fills, and the
        // adapter gets it when it is created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        markLoadingComplete();
    }

    public void clear() {
        categories.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPrepare() {
        if (adapter != null) {
            adapter.resumeImages();
        }
    }

    @Override
    public void onReset() {
        if (adapter != null) {
            adapter.pauseImages();
        }
    }
}
