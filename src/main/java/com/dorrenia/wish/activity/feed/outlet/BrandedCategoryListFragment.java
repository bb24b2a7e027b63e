/*
 * Fragment for the category list screen. onActivate sets up the list, its click handler and its
 * adapter, and asks the activity for the categories once it is ready. It then adds a spacer footer
 * and calls restoreState, which applies the light action bar theme. When saved state exists,
 * restoreState also replaces the list with the one kept in ParcelCache. onSaveExtras writes that
 * cache key, and a tapped row logs an event and opens a feed for its category.
 */
package com.dorrenia.wish.activity.feed.outlet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.cache.ParcelCache;
import com.dorrenia.wish.model.CategoryItem;
import com.dorrenia.wish.util2.DensityUtil;

import java.util.ArrayList;

public class BrandedCategoryListFragment extends BaseMainFragment<BrandedCategoryListActivity> {
    private BrandedCategoryListAdapter adapter;
    private ListView listView;
    /**
     * The list shown now. The click handler reads it, and it is saved and restored across state
     * loss.
     */
    private ArrayList<CategoryItem> categories;

    private void restoreState() {
        runWhenReady(new BaseWishFragment.WishCallback<BrandedCategoryListActivity>() {
            @Override
            public void onReady(final BrandedCategoryListActivity activity) {
                activity.getActionBarManager().applyTheme(
                        BarTheme.createLight());
            }
        });

        // On first start there is no saved state, so the categories come only from the activity.
        if (getSavedState() == null) {
            return;
        }

        // The bundle holds the key written by onSaveExtras, and the cache returns the list stored
        // under it. If the result is null, the list taken from the activity stays.
        ArrayList<CategoryItem> savedCategories = ParcelCache.getInstance().getParcelableList(getSavedState(), "SavedStateCategories", CategoryItem.class);
        if (savedCategories != null) {
            categories = savedCategories;
            adapter.setCategories(categories);
        }
    }

    @Override
    public void releaseImages() {}

    @Override
    public void restoreImages() {}

    @Override
    public void onSaveExtras(Bundle savedInstanceState) {
        // Only a key string goes in the bundle; the list itself stays in ParcelCache.
        savedInstanceState.putString("SavedStateCategories", ParcelCache.getInstance().saveParcelableList(categories));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.branded_category_list_fragment;
    }

    @Override
    public final void onActivate() {
        listView = (ListView) findMainView(R.id.branded_category_list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row also takes a position, one past the last category. With 5
                // categories the footer is position 5, and this check keeps a tap on it from
                // reading past the list.
                if (position < categories.size()) {
                    final CategoryItem category = categories.get(position);
                    openCategory(category);
                }
            }
        });

        // The adapter must exist before restoreState runs, because restoreState calls
        // setCategories on it.
        adapter = new BrandedCategoryListAdapter(getWishActivity(), this);
        listView.setAdapter(adapter);
        // Fills the list from the intent extra once the activity is ready.
        runWhenReady(new BaseWishFragment.WishCallback<BrandedCategoryListActivity>() {
            @Override
            public void onReady(BrandedCategoryListActivity activity) {
                BrandedCategoryListFragment.this.categories = activity.getCategories();
                BrandedCategoryListFragment.this.adapter.setCategories(BrandedCategoryListFragment.this.categories);
            }
        });

        // Empty footer adds spacing below the last row
        TextView footerView = new TextView(requireContext());
        // 30 dp converted to pixels for the spacer's height.
        footerView.setHeight((int) DensityUtil.dpToPx(30.0f));
        listView.addFooterView(footerView);

        // Runs last so the adapter and list it uses are already set.
        restoreState();
    }

    @Override
    public void disableScroll() {
        super.disableScroll();
    }

    public void openCategory(final CategoryItem categoryItem) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_BRANDED_PRODUCT_SELECT_CATEGORY_ROW);
        // Deferred until the activity is ready, because the activity is both the intent's context
        // and the one that starts the new screen.
        runWhenReady(new BaseWishFragment.WishCallback<BrandedCategoryListActivity>() {
            @Override
            public void onReady(BrandedCategoryListActivity activity) {
                Intent feedIntent = BrandedFeedActivity.createIntent(activity, categoryItem);
                activity.startActivity(feedIntent);
            }
        });
    }
}
