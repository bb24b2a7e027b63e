/*
 * Fetches one product and its rating summary from the same answer. requestService sends the id as
 * cid, plus any extra parameters. On success, a Product and an ExtraInfo are built from the one
 * data object and delivered together through post. On failure, the message and code go to
 * errorListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches one product (product/get) with what comes beside it: its rating summary.
 */
public class GetProductService extends SingleRequestService {

    /**
     * The product's ratings as the answer summarises them.
     */
    public static class ExtraInfo {
        private final double ratingAverage;
        private final int ratingCount;

        /**
         * Reads the summary from the top level of the product answer. Missing keys give an average
         * of 0.0 and a count of 0.
         */
        ExtraInfo(JSONObject json) {
            ratingAverage = json.optDouble("rating_average", 0);
            ratingCount = json.optInt("rating_count");
        }

        public double getRatingAverage() {
            return ratingAverage;
        }

        public int getRatingCount() {
            return ratingCount;
        }
    }

    public interface SuccessCallback {
        void onProduct(Product product, ExtraInfo extraInfo);
    }

    public void requestService(String productId, Map<String, String> extraParams, final SuccessCallback successCallback,
                               final BaseApiService.CodeErrorListener errorListener) {
        ApiRequest request = new ApiRequest("product/get");
        request.addParameter("cid", productId);
        request.addParams(extraParams);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final Product product = new Product(response.getData());
                final ExtraInfo extraInfo = new ExtraInfo(response.getData());
                // Both objects are built before the post, so the callback receives them together.
                post(() -> successCallback.onProduct(product, extraInfo));
            }

            @Override
            public void onError(final ApiResponse response, final String error) {
                // The code is -1 when there is no response.
                post(() -> errorListener.onCodeError(error, response != null ? response.getCode() : -1));
            }
        });
    }
}
