/*
 * Hosts a product feed narrowed by a brand, a category or a search query, each read from the
 * intent by key. createIntent fills only the category extra; the brand and query keys are public,
 * so other code can set them. The activity supplies the feed fragment, a filter drawer and a main
 * page presenter. It builds its title from the query, then the category name, then the app name.
 */
package com.dorrenia.wish.activity.feed.outlet;

import android.content.Context;
import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.feed.filter.FilterFragment;
import com.dorrenia.wish.model.CategoryItem;
import com.dorrenia.wish.model.WishBrand;
import com.dorrenia.wish.util2.IntentUtils;

public class BrandedFeedActivity extends BaseActivity2 {
    public static String EXTRA_BRAND = "ExtraBrand";
    /**
     * Private, unlike the other keys, so within this code createIntent is the place that fills it.
     */
    private static String EXTRA_CATEGORY = "ExtraCategory";
    public static String EXTRA_QUERY = "ExtraQuery";
    public static String BRAND_PREFIX = "brand_";

    public static Intent createIntent(Context context, CategoryItem categoryItem) {
        Intent intent = new Intent();
        intent.setClass(context, BrandedFeedActivity.class);
        IntentUtils.putParcelableExtra(intent, EXTRA_CATEGORY, categoryItem);
        return intent;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new BrandedFeedFragment();
    }

    protected BaseMainFragment createDrawerFragment() {
        return new FilterFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }

    public int getActionBarMode() {
        return 1;
    }

    public String getActionBarSubtitle() {
        return null;
    }

    public WishBrand getBrand() {
        Intent intent = getIntent();
        return (WishBrand) IntentUtils.getParcelableExtra(intent, EXTRA_BRAND);
    }

    public CategoryItem getCategory() {
        Intent intent = getIntent();
        return (CategoryItem) IntentUtils.getParcelableExtra(intent, EXTRA_CATEGORY);
    }

    public String getQuery() {
        return getIntent().getStringExtra(EXTRA_QUERY);
    }

    @Override
    public boolean isDrawerEnabled() {
        return true;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.BRANDED_FEED;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.FEED;
    }

    @Override
    public String getActionBarTitle() {
        String query = getQuery();
        final CategoryItem category = getCategory();
        // A query wins over a category: an intent carrying both shows the query text as the title.
        if (query != null) {
            return query;
        }
        // A category with no name falls through to the app name.
        if (category != null && category.getName() != null) {
            return category.getName();
        }
        return getString(R.string.app_name);
    }
}
