/*
 * Runs the feed for the branded feed screen on top of the shared filtered feed. The query read
 * from the activity in onViewCreated picks the mode. With a query, the feed shows search results
 * and its request id is the query. Without one, it is the authorized brands feed keyed by the
 * category id. When a loaded page carries a header spec, a single header view is made, put first
 * in the feed and bound to that spec.
 */
package com.dorrenia.wish.activity.feed.outlet;

import android.view.View;

import com.dorrenia.wish.activity.feed.newbranded.header.NewBrandedFeedHeaderView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.FeedApi;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.model.CategoryItem;
import com.dorrenia.wish.model.WishBrand;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;

import java.util.List;

public class BrandedFeedFragment extends FeedFilter<BrandedFeedActivity> {
    /**
     * Null unless the activity was started with a query. It is set in onViewCreated, so the mode
     * and request id methods depend on that having run.
     */
    private String query;
    /** The header the feed's first page brings; a reload binds it again. */
    private NewBrandedFeedHeaderView headerView;

    @Override
    public AddToCartSource getAddToCartSource() {
        return AddToCartSource.BRANDED;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        query = getWishActivity().getQuery();
    }

    @Override
    public boolean isBrandFeed() {
        // True exactly when there is no query, because that is when getDataMode picks this mode.
        return getDataMode() == DataMode.AUTHORIZED_BRANDS_FEED;
    }

    @Override
    protected void onInitializeFeed() {
        super.onInitializeFeed();

        runWhenReady(activity -> activity.getActionBarManager().applyTheme(BarTheme.createLight()));
    }

    @Override
    public boolean shouldShowTabs() {
        return false;
    }

    @Override
    public WishBrand getFeedBrand() {
        return getWishActivity().getBrand();
    }

    @Override
    public DataMode getDataMode() {
        return query != null ?
                DataMode.SEARCH_RESULTS :
                DataMode.AUTHORIZED_BRANDS_FEED;
    }

    @Override
    protected void onFeedLoaded(String feedId, FeedApi.FeedExtraInfo feedExtraInfo, List<View> headerViews) {
        super.onFeedLoaded(feedId, feedExtraInfo, headerViews);
        // Each check guards one level of the chain, so a page without extra info or without a
        // header spec changes nothing here.
        if (feedExtraInfo != null && feedExtraInfo.headerInfo != null &&
                feedExtraInfo.headerInfo.getHeaderSpec() != null) {
            EventTracker.EventName.IMPRESSION_NEW_BRANDS_HEADER_CATEGORY.log();
            // Made once and added at index 0. Later loads reuse it, so the header is never added
            // twice.
            if (headerView == null) {
                headerView = new NewBrandedFeedHeaderView(requireContext());
                feedAdapter.addHeaderView(headerView, 0);
            }
            headerView.setup(feedExtraInfo.headerInfo.getHeaderSpec());
        }
    }

    @Override
    protected String getFeedRequestId() {
        if (query != null) {
            return query;
        }

        CategoryItem category = getWishActivity().getCategory();
        if (category != null) {
            return category.getId();
        }

        // With neither a query nor a category there is no request id.
        return null;
    }
}
