/*
 * Builds a feed/get-secondary request from the feed source, the page size and an optional
 * SecondaryFeedRequest. The inherited fetchPage then runs the paging and delivers the results.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.feed.PaginatedFeedListener;
import com.dorrenia.wish.api.service.commerce.feed.PaginatedFeedService;
import com.dorrenia.wish.data.model.FeedSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a page of a secondary feed (feed/get-secondary): the products shown under another page
 * (home, product details, cart, order confirmed), for the product or cart the request names.
 */
public class SecondaryFeedService extends PaginatedFeedService {

    /**
     * What the secondary feed is for: the product it sits under, if any, and any further fields.
     */
    public static class SecondaryFeedRequest {
        public String productId;
        /**
         * Every entry becomes its own request parameter. The field is final, so callers fill this
         * map rather than replace it.
         */
        public final Map<String, String> extraParams = new HashMap<>();
    }

    public void fetchSecondaryFeed(FeedSource feedSource, int startIndex, int count, SecondaryFeedRequest request,
                                   PaginatedFeedListener<Object> listener, BaseApiService.ValueListener errorListener) {
        ApiRequest apiRequest = new ApiRequest("feed/get-secondary");
        apiRequest.addParameter("feed_source", feedSource.name().toLowerCase(java.util.Locale.US));
        apiRequest.addParameter("count", count);
        // A null request sends only feed_source and count. Otherwise product_id is added even when
        // productId is null.
        if (request != null) {
            apiRequest.addParameter("product_id", request.productId);
            // Extra parameters come after the fixed ones, in the HashMap's unspecified iteration
            // order.
            for (Map.Entry<String, String> entry : request.extraParams.entrySet()) {
                apiRequest.addParameter(entry.getKey(), entry.getValue());
            }
        }
        fetchPage(apiRequest, startIndex, listener, errorListener);
    }
}
