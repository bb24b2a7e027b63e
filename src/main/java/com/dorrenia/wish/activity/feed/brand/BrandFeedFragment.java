/*
 * Feed fragment limited to one brand, with tabs and filters hidden and add-to-cart events tagged
 * BRANDED. The brand comes from the host BrandFeedActivity once the view exists.
 */
package com.dorrenia.wish.activity.feed.brand;

import android.view.View;

import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.data.model.FeedTarget;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;

public class BrandFeedFragment extends FeedFilter {
    private FeedTarget brand;

    @Override
    public void onViewCreated(View headerView) {
        super.onViewCreated(headerView);
        // Requires the host to be BrandFeedActivity. Until this runs, brand is null, so
        // getFeedTargetId must not be called earlier.
        brand = ((BrandFeedActivity)getWishActivity()).getBrandFilter();
    }

    @Override
    public FeedTarget getFeedTarget() {
        return brand;
    }

    @Override
    public DataMode getDataMode() {
        return DataMode.BRAND;
    }

    @Override
    public boolean shouldShowTabs() {
        return false;
    }

    @Override
    protected String getFeedTargetId() {
        return brand.getId();
    }

    @Override
    public boolean shouldShowFilters() {
        return false;
    }

    @Override
    public AddToCartSource getAddToCartSource() {
        return AddToCartSource.BRANDED;
    }
}
