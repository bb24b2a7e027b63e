/*
 * Delivers a loaded page of feed items to the feed fragment once the main content is ready, moving
 * the offset forward by the requested count.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;

import java.util.ArrayList;

class FeedResultCallback implements BaseWishFragment.MainContentCallback<BaseActivity, BaseFeedFragment> {
    final FeedLoadCallback callback;
    final ArrayList items;

    FeedResultCallback(FeedLoadCallback callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onMainContentReady(BaseActivity activity, BaseFeedFragment fragment) {
        // The next offset is offset plus count, e.g. 30 + 30 = 60; the last argument is true when
        // no items came back.
        fragment.onItemsLoaded(this.callback.dataIndex, this.items, this.callback.offset + this.callback.count, this.items.isEmpty());
    }
}
