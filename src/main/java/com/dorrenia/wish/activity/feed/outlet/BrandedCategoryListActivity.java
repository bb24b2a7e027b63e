/*
 * Screen that lists the categories passed in by the caller. createIntent stores the list as a
 * parcelable extra, and the main fragment reads it back through getCategories. The remaining
 * methods set the action bar title, the analytics source and the impression screen.
 */
package com.dorrenia.wish.activity.feed.outlet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class BrandedCategoryListActivity extends BaseActivity2 {
    public static Intent createIntent(Context context, List<CategoryItem> categories) {
        Intent intent = new Intent(context, BrandedCategoryListActivity.class);
        // Copied into an ArrayList because the extra takes that type, so any List works as input.
        intent.putParcelableArrayListExtra("ExtraCategories", new ArrayList<>(categories));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new BrandedCategoryListFragment();
    }

    public int getActionBarMode() {
        return 1;
    }

    public String getActionBarSubtitle() {
        return null;
    }

    public ArrayList<CategoryItem> getCategories() {
        Intent intent = getIntent();
        // Reads the same key that createIntent wrote, and gives null if the activity was started
        // without it.
        return intent.getParcelableArrayListExtra("ExtraCategories");
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.BRANDED_CATEGORIES;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.OUTLET_CATEGORIES;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.categories);
    }
}
