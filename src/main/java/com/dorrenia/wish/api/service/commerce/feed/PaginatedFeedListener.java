package com.dorrenia.wish.api.service.commerce.feed;

import java.util.ArrayList;

/**
 * Gets a page of a paginated feed: its items, whether more follow, where the page starts and
 * what the page says about itself.
 */
public interface PaginatedFeedListener<T> {
    void onFeed(ArrayList<T> items, boolean more, int startIndex, FeedPageInfo pageInfo);
}
