/*
 * Sends one price-watch/add request for a product and reads two things from the answer: the
 * price_watch object, as a PriceWatchItem, and the limit_reached flag. Both reach the listener
 * together through post, while errors pass only their message.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.PriceWatchItem;

import org.json.JSONObject;

/**
 * Starts watching a product's price (price-watch/add). When the user already watches as many
 * products as allowed, the answer says so and nothing is added.
 */
public class PriceWatchToggleService extends SingleRequestService {

    public interface Listener {
        void onToggled(PriceWatchItem priceWatchItem, boolean isLimitReached);
    }

    public void request(String productId, final Listener listener, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("price-watch/add");
        request.addParameter("product_id", productId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // The item and the flag are read independently of each other. A missing
                // limit_reached reads as false, so an answer without it counts as a successful
                // add.
                final PriceWatchItem item = new PriceWatchItem(data.optJSONObject("price_watch"));
                final boolean isLimitReached = data.optBoolean("limit_reached");
                post(() -> listener.onToggled(item, isLimitReached));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
