/*
 * Sends one product/get-info request by product id and wraps the answer's whole data object in a
 * ProductInfo. The result and the error message both go through post, and the response status is
 * not passed on.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.ProductInfo;

/**
 * Loads the notice a product page shows about its product.
 */
public class ProductInfoService extends SingleRequestService {

    public interface Listener {
        void onProductInfo(ProductInfo productInfo);
    }

    public void request(String productId, final Listener listener, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("product/get-info");
        // Unlike product/get, which takes cid, this endpoint names the product as product_id.
        request.addParameter("product_id", productId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ProductInfo info = new ProductInfo(response.getData());
                post(() -> listener.onProductInfo(info));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
