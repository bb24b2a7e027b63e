/*
 * Shows a feed filtered by a tag, using TagFeedActivity as its host. Once the view exists, it
 * copies the tag id, campaign click source and query parameters from the activity into its fields.
 * getQueryTagId then hands the tag id to the FeedFilter base. Pull-to-refresh and infinite scroll
 * are turned off.
 */
package com.dorrenia.wish.activity.feed.tag;

import android.view.View;

import com.dorrenia.wish.feed.FeedFilter;

public class TagFeedFragment extends FeedFilter<TagFeedActivity> {
    private String mTagId;

    private void bindActivity(TagFeedActivity tagFeedActivity) {
        this.mTagId = tagFeedActivity.getTagId();
        this.mCampaignClickSource = tagFeedActivity.getCampaignClickSource();
        this.mQueryParams = tagFeedActivity.getQueryParams();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The fields are filled only inside this callback, so getQueryTagId returns null until the
        // callback has run.
        runWhenReady(tagFeedActivity -> bindActivity(tagFeedActivity));
    }

    @Override
    public FeedFilter.FeedType getFeedType() {
        return FeedFilter.FeedType.TAG;
    }

    @Override
    protected String getQueryTagId() {
        return this.mTagId;
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isInfiniteScrollEnabled() {
        return false;
    }
}
