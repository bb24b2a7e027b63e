/*
 * Shows a feed in the merchant-top-category data mode with no header and no filters. The feed is
 * queried by a single tag and a request id, both taken from the host activity.
 */
package com.dorrenia.wish.activity.merchantprofile.merchanttopcategory;

import android.view.View;

import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.feed.FeedFilter;

public class MerchantTopCategoryFragment extends FeedFilter {
    private String requestId;
    private String tagId;

    @Override
    public boolean showsHeader() {
        return false;
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);

        // Both fields stay null until this callback runs, so getFeedRequestId and getQueryTagId
        // return null if the feed asks earlier.
        runWhenReady(new BaseWishFragment.WishCallback<MerchantTopCategoryActivity>() {
            @Override
            public void onReady(MerchantTopCategoryActivity activity) {
                requestId = activity.getRequestId();
                // Only the first tag id is used: extras ["a","b"] give tag "a", and a missing or
                // empty list gives null.
                tagId = activity.getTagIds() == null || activity.getTagIds().isEmpty() ? null : activity.getTagIds().get(0);
            }
        });
    }

    @Override
    public DataMode getDataMode() {
        return DataMode.MERCHANT_TOP_CATEGORY;
    }

    @Override
    protected String getFeedRequestId() {
        return requestId;
    }

    /** The category's tag: the feed shows the store's products under it. */
    @Override
    protected String getQueryTagId() {
        return tagId;
    }

    @Override
    public boolean shouldShowFilters() {
        return false;
    }
}
