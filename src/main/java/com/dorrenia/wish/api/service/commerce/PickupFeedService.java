/*
 * Builds a blue/get-pickup-feed request from a feed type, a count and an optional header spec. It
 * hands the request with the start index to the inherited fetchPage. fetchPickupFeedPage calls it
 * with no feed type and a long limit. isLoadingAny reports isLoading.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.feed.PaginatedFeedListener;
import com.dorrenia.wish.api.service.commerce.feed.PaginatedFeedService;
import com.dorrenia.wish.model.PickupV3HeaderSpec;

/**
 * Loads a page of a pickup feed (blue/get-pickup-feed): the products of the kind asked for
 * ("self_1p", "express", or the related products a header spec leads to).
 */
public class PickupFeedService extends PaginatedFeedService {

    public boolean isLoadingAny() {
        return isLoading();
    }

    public void fetchPickupFeed(PickupV3HeaderSpec headerSpec, int startIndex, int limit, String feedType,
                                PaginatedFeedListener<Object> listener, BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("blue/get-pickup-feed");
        request.addParameter("feed_type", feedType);
        request.addParameter("count", limit);
        // Without a header spec the id sent is null.
        request.addParameter("header_spec_id", headerSpec != null ? headerSpec.getId() : null);
        fetchPage(request, startIndex, listener, errorListener);
    }

    public void fetchPickupFeedPage(PickupV3HeaderSpec headerSpec, int startIndex, long limit,
                                    PaginatedFeedListener<Object> listener, BaseApiService.ValueListener errorListener) {
        // The long limit is narrowed with a plain cast, so a value above Integer.MAX_VALUE wraps
        // around rather than being clamped.
        fetchPickupFeed(headerSpec, startIndex, (int) limit, null, listener, errorListener);
    }
}
