package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.feed.PaginatedFeedListener;
import com.dorrenia.wish.api.service.commerce.feed.PaginatedFeedService;

/**
 * Loads a page of the products a header banner leads to (feed/get-header-banner-feed), named by
 * the banner's entry title.
 */
public class HeaderBannerService extends PaginatedFeedService {

    public void fetchHeaderBanner(String entryTitle, int startIndex, int limit,
                                  PaginatedFeedListener<Object> listener, BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("feed/get-header-banner-feed");
        request.addParameter("entry_title", entryTitle);
        request.addParameter("count", limit);
        fetchPage(request, startIndex, listener, errorListener);
    }
}
