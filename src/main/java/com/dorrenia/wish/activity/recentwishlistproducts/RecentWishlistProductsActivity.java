/*
 * Hosts the recently wishlisted products screen, with RecentWishlistProductsFragment as its
 * content and a MainPagePresenter. The extras of the launching intent are its inputs.
 */
package com.dorrenia.wish.activity.recentwishlistproducts;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.MainPagePresenter;

/** "View all" of the empty cart's recent wishlist strip: the recently wishlisted products. */
public class RecentWishlistProductsActivity extends BaseActivity2 {

    /** The feed tab whose products this screen shows. */
    public String getCategoryId() {
        // Read from the intent on every call; null when the launcher set no such extra.
        return getIntent().getStringExtra("ExtraCategoryId");
    }

    public int getProductCount() {
        // Zero when the extra is missing.
        return getIntent().getIntExtra("ExtraWishlistItemCount", 0);
    }

    public String getPageTitle() {
        return getString(R.string.recent_wishlist_items);
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new RecentWishlistProductsFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }
}
