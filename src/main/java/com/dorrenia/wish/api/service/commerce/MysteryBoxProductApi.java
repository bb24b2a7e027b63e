/*
 * Loads one mystery-box product by id from mystery-box/get-product. The success branch reads the
 * product from the contest object inside the response data and posts it to callback. The error
 * branch posts the server message to listener. Each post is skipped when its listener is null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

import org.json.JSONException;

public class MysteryBoxProductApi extends SingleRequestService {
    public interface Callback2 {
        void onResult(Product product);
    }

    public void fetchMysteryBoxProduct(final String productId, final Callback2 callback, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("mystery-box/get-product");
        request.put("product_id", productId);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // The product lives under the contest key, not at the top level of the data.
                // getJSONObject throws JSONException when that key is missing or is not an object,
                // and in that case nothing reaches callback.
                final Product product = new Product(response.getData().getJSONObject("contest"));
                if (callback != null) {
                    MysteryBoxProductApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(product);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String serverMessage) {
                if (listener != null) {
                    MysteryBoxProductApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(serverMessage);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}
