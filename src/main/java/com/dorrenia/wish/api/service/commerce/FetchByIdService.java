/*
 * Fetches one product by id and hands the parsed Product to the success callback through post.
 * Errors reach the optional error listener, also through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

/**
 * Fetches a product by its id (product/get).
 */
public class FetchByIdService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(Product product);
    }

    public void fetch(String id, final SuccessCallback successCallback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("product/get");
        // The id is sent under the cid key, the same key GetProductService uses for product/get.
        request.addParameter("cid", id);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final Product product = new Product(response.getData());
                post(() -> successCallback.onSuccess(product));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // With no errorListener, failures produce no callback at all.
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
