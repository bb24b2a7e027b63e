/*
 * Feed fragment limited to one merchant, with tabs and filters hidden. Once the view exists, it
 * wraps the merchant id from the host MerchantFeedActivity in a FeedTarget.
 */
package com.dorrenia.wish.activity.feed.merchant;

import android.view.View;

import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.data.model.FeedTarget;

public class MerchantFeedFragment extends FeedFilter {
    private FeedTarget merchant;

    @Override
    public void onViewCreated(View headerView) {
        super.onViewCreated(headerView);
        // Requires the host to be MerchantFeedActivity. merchant stays null until this runs, so
        // getFeedTargetId must wait for it.
        String merchantId = ((MerchantFeedActivity)getWishActivity()).getMerchantId();
        merchant = new FeedTarget(merchantId);
    }

    @Override
    public FeedTarget getFeedTarget() {
        return merchant;
    }

    @Override
    public DataMode getDataMode() {
        return DataMode.MERCHANT;
    }

    @Override
    public boolean shouldShowTabs() {
        return false;
    }

    @Override
    protected String getFeedTargetId() {
        return merchant.getId();
    }

    @Override
    public boolean shouldShowFilters() {
        return false;
    }
}
