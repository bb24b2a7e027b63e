/*
 * Builds a feed/get-promoted request that names the feed source and page size. The inherited
 * fetchPage handles the start index, the paging and the delivery of results.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.feed.PaginatedFeedListener;
import com.dorrenia.wish.api.service.commerce.feed.PaginatedFeedService;
import com.dorrenia.wish.data.model.FeedSource;

/**
 * Loads a page of the promoted products feed (feed/get-promoted) shown on the given page.
 */
public class PromotedFeedService extends PaginatedFeedService {

    public void fetchPromotedFeed(FeedSource feedSource, int startIndex, int count,
                                  PaginatedFeedListener<Object> listener, BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("feed/get-promoted");
        // The enum constant's name is lowercased with Locale.US, so the text does not change with
        // the device's default locale. feedSource must be non-null.
        request.addParameter("feed_source", feedSource.name().toLowerCase(java.util.Locale.US));
        request.addParameter("count", count);
        fetchPage(request, startIndex, listener, errorListener);
    }
}
