package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Asks how a product's price watch stands (price-watch/status); the answer is a message for the
 * user.
 */
public class PriceWatchStatusService extends SingleRequestService {

    public void request(String productId, int limit, String pageId, final BaseApiService.ValueListener messageListener,
                        final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("price-watch/status");
        request.addParameter("product_id", productId);
        request.addParameter("limit", limit);
        request.addParameter("page_id", pageId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final String message = response.getData().optString("message", null);
                post(() -> messageListener.onValue(message));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
