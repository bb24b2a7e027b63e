/*
 * Sends one price-watch/remove request keyed by product id and turns the answer's price_watch
 * object into a PriceWatchItem for the listener. Success and error are both delivered through
 * post, the error as its message only.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.PriceWatchItem;

/**
 * Stops watching a product's price (price-watch/remove, by product id).
 */
public class PriceWatchRemoveService extends SingleRequestService {

    public interface Listener {
        void onRemoved(PriceWatchItem priceWatchItem);
    }

    public void request(String productId, final Listener listener, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("price-watch/remove");
        request.addParameter("product_id", productId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Only the nested price_watch object is read; if it is absent, optJSONObject gives
                // null, and that null is what PriceWatchItem receives.
                final PriceWatchItem item = new PriceWatchItem(response.getData().optJSONObject("price_watch"));
                post(() -> listener.onRemoved(item));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
