/*
 * Sends one price-watch/get request for a watch and a variation, then splits the answer into a
 * Product and a FetchResult holding the two prices. Both are handed to the callback together
 * through post. Errors carry the response's status code, or -1.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

import org.json.JSONObject;

/**
 * Loads a watched product (price-watch/get): the product at its current price, and the watch's
 * prices.
 */
public class PriceWatchFetchRequest extends SingleRequestService {

    /**
     * The watch beside the product: the price when it started and now.
     */
    public static class FetchResult {
        public final double wasPrice;
        public final double nowPrice;

        /**
         * A missing or non-numeric price reads as 0, so a caller cannot tell an absent price from
         * a zero one.
         */
        FetchResult(JSONObject data) {
            wasPrice = data.optDouble("was_price", 0);
            nowPrice = data.optDouble("now_price", 0);
        }
    }

    public interface FetchCallback {
        void onSuccess(Product product, FetchResult result);
    }

    public void fetch(String priceWatchId, String variationId, final FetchCallback callback,
                      final BaseApiService.CodeErrorListener errorListener) {
        ApiRequest request = new ApiRequest("price-watch/get");
        request.addParameter("price_watch_id", priceWatchId);
        request.addParameter("variation_id", variationId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                JSONObject productJson = data.optJSONObject("product");
                // A missing product object becomes an empty JSONObject, so a Product is always
                // built and passed, never null.
                final Product product = new Product(productJson != null ? productJson : new JSONObject());
                final FetchResult result = new FetchResult(data);
                post(() -> callback.onSuccess(product, result));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // -1 marks that no response came back, so a real code is known only when the
                // server answered.
                final int code = response != null ? response.getCode() : -1;
                post(() -> errorListener.onCodeError(error, code));
            }
        });
    }
}
