/*
 * Loads a product from product/get by cid plus a map of extra parameters, and builds both the
 * Product and a ProductFeedResult from the same data object. requestUpdate and requestReload only
 * shape that map before delegating to request, so all three share one response path. Success
 * reaches the listener through post, and errors reach it with the status code or -1.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.IndexingParams;
import com.dorrenia.wish.data.model.Product;

import java.util.Map;

import org.json.JSONObject;

/**
 * Loads a product page (product/get, as GetProductService asks it): the product with its sections,
 * and how the page is indexed.
 */
public class ProductFeedService extends SingleRequestService {

    /**
     * What comes with the product besides itself.
     */
    public static class ProductFeedResult {
        /**
         * Null when the answer has no indexing_params object.
         */
        public IndexingParams indexingParams;
    }

    public interface Listener {
        void onProductFeed(Product product, ProductFeedResult productFeedResult);
    }

    public void request(String productId, Map<String, String> params, final Listener listener,
                        final BaseApiService.CodeErrorListener errorListener) {
        ApiRequest request = new ApiRequest("product/get");
        request.addParameter("cid", productId);
        // A null map is allowed and leaves cid as the only parameter.
        if (params != null) {
            request.addParams(params);
        }
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                final Product product = new Product(data);
                final ProductFeedResult result = new ProductFeedResult();
                JSONObject indexing = data.optJSONObject("indexing_params");
                result.indexingParams = indexing != null ? new IndexingParams(indexing) : null;
                post(() -> listener.onProductFeed(product, result));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                final int code = response != null ? response.getCode() : -1;
                // A null error listener drops the failure, although the code is computed either
                // way.
                if (errorListener != null) {
                    post(() -> errorListener.onCodeError(error, code));
                }
            }
        });
    }

    /**
     * Loads the product with new parameters (a variation or a source picked on the page); with
     * keepSession the server keeps the page's session (its recently viewed state).
     */
    public void requestUpdate(String productId, boolean keepSession, Map<String, String> params, Listener listener,
                              BaseApiService.CodeErrorListener errorListener) {
        // The caller's map is copied, so adding keep_session never changes it. keep_session is
        // written last, so it overrides any keep_session in params; for example, true is sent as
        // the text "true".
        java.util.HashMap<String, String> all = new java.util.HashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        all.put("keep_session", String.valueOf(keepSession));
        request(productId, all, listener, errorListener);
    }

    /**
     * Loads the product again, as the page does to refresh it.
     */
    public void requestReload(String productId, Listener listener, BaseApiService.CodeErrorListener errorListener) {
        // Uses the same listeners and response path as a first load; nothing in the request marks
        // it as a reload.
        request(productId, null, listener, errorListener);
    }
}
