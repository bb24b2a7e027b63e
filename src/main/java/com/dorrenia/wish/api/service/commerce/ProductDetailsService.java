package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

import java.util.Map;

/**
 * Loads a product page (product/get) for the product and variation asked for; the page's display
 * flags travel back to the caller with the product.
 */
public class ProductDetailsService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(Product product, boolean autoOpenSizeDropdown, boolean showErrorOverlayOnFailure);
    }

    public void request(String source, String feedTag, String productId, String variationId, String requestId,
                        String query, Map<String, String> extraParams, Integer quantity, boolean isBuyNow,
                        boolean isRefresh, final boolean autoOpenSizeDropdown, boolean isFreeGift,
                        boolean includeRatings, final boolean showErrorOverlayOnFailure, boolean isFromNotification,
                        final SuccessCallback successCallback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("product/get");
        request.addParameter("cid", productId);
        if (variationId != null) {
            request.addParameter("variation_id", variationId);
        }
        if (quantity != null) {
            request.addParameter("quantity", quantity);
        }
        if (source != null) {
            request.addParameter("source", source);
        }
        if (feedTag != null) {
            request.addParameter("feed_tag", feedTag);
        }
        if (requestId != null) {
            request.addParameter("request_id", requestId);
        }
        if (query != null) {
            request.addParameter("query", query);
        }
        request.addParams(extraParams);
        request.addParameter("is_from_notification", isFromNotification);
        request.addParameter("is_buy_now", isBuyNow);
        request.addParameter("is_refresh", isRefresh);
        request.addParameter("is_free_gift", isFreeGift);
        request.addParameter("include_ratings", includeRatings);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final Product product = new Product(response.getData());
                post(() -> successCallback.onSuccess(product, autoOpenSizeDropdown, showErrorOverlayOnFailure));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
