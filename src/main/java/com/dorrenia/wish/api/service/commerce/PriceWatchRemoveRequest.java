/*
 * Sends one price-watch/remove request for a watch id and wraps the answer's whole data object in
 * a PriceWatchRemoveResult. The result and the error message both reach the caller through post,
 * and the response status is not passed on.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.PriceWatchRemoveResult;

/**
 * Removes one of the user's price watches by its id (price-watch/remove).
 */
public class PriceWatchRemoveRequest extends SingleRequestService {

    public interface RemoveCallback {
        void onSuccess(PriceWatchRemoveResult response);
    }

    public void remove(String priceWatchId, final RemoveCallback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("price-watch/remove");
        // The watch is named by its own id here, while PriceWatchRemoveService asks the same
        // endpoint by product id instead.
        request.addParameter("price_watch_id", priceWatchId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final PriceWatchRemoveResult result = new PriceWatchRemoveResult(response.getData());
                post(() -> callback.onSuccess(result));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
