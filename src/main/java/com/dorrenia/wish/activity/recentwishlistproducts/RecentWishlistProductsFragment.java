/*
 * A feed screen that lists recently wishlisted products inside RecentWishlistProductsActivity.
 * Once the activity is ready, it copies the product count and page title into fields that hasItems
 * and getFeedTitle read later, and it switches the home button to an X icon. It turns off the
 * header, filters and pull-to-refresh, and it keys the feed by the activity's category id.
 */
package com.dorrenia.wish.activity.recentwishlistproducts;

import android.view.View;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.feed.FeedFilter;

public class RecentWishlistProductsFragment extends FeedFilter<RecentWishlistProductsActivity> {
    private int wishlistProductCount;
    private String toolbarTitle;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The callback may run after this method returns. Until it does, the count stays 0 and the
        // title stays null, so hasItems returns false and getFeedTitle returns null.
        runWhenReady(new BaseWishFragment.WishCallback<RecentWishlistProductsActivity>() {
            @Override
            public void onReady(RecentWishlistProductsActivity activity) {
                wishlistProductCount = activity.getProductCount();
                toolbarTitle = activity.getPageTitle();
                activity.getActionBarManager().setHomeButtonMode(ActionBarManager.HomeButtonMode.X_ICON);
            }
        });
        // The impression is logged on every view creation, whether or not the activity is ready
        // yet.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_RECENT_WISHLIST_ITEMS_MODAL);
    }

    @Override
    protected void onHomeButtonClicked() {
        resetNavigation();
    }

    @Override
    public DataMode getDataMode() {
        return DataMode.EMPTY_CART_RECENT_WISHLIST_VIEW_ALL;
    }

    @Override
    protected String getFeedTag() {
        return getWishActivity().getCategoryId();
    }

    @Override
    public boolean showsHeader() {
        return false;
    }

    @Override
    public String getFeedTitle() {
        return toolbarTitle;
    }

    @Override
    public boolean hasItems() {
        return wishlistProductCount > 0;
    }

    @Override
    public boolean shouldShowFilters() {
        return false;
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }
}
