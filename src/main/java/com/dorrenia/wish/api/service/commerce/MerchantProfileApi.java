/*
 * Sends one merchant/get-profile request with the merchant, the category and rating limits and the
 * ratings position. It hands the whole answer to GetRatingsResponse for parsing. The result and
 * errors are delivered through post. isPending exposes hasPendingRequest so callers can check for
 * a call in flight.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.model.ratings.GetRatingsResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Loads a store's profile: the store, up to maxCategories of its categories and maxRatings of its
 * ratings (from a ratings cursor, when one is given).
 */
public class MerchantProfileApi extends SingleRequestService {

    public interface ProfileCallback {
        void onResult(GetRatingsResponse ratingsResponse);
    }

    public boolean isPending() {
        return hasPendingRequest();
    }

    public void requestService(String merchantId, int maxCategories, int maxRatings, String ratingsCursor, int ratingsOffset,
                               final ProfileCallback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("merchant/get-profile");
        request.addParameter("merchant_id", merchantId);
        request.addParameter("max_categories", maxCategories);
        request.addParameter("max_ratings", maxRatings);
        // Both the cursor and the offset are always sent, the cursor even when it is null.
        request.addParameter("ratings_cursor", ratingsCursor);
        request.addParameter("ratings_offset", ratingsOffset);
        // callback and errorListener are used without null checks, so both must be supplied.
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final GetRatingsResponse result = new GetRatingsResponse(response.getData());
                post(() -> callback.onResult(result));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
