/*
 * Sends one payment/paypal/start-checkout request for a product, its variation and a one-click
 * flag. The answer is split into a Product and a PayPalCheckoutResult that wraps the same data
 * object, and both go to the listener through runOnMainThread. Errors go to a CodeErrorListener
 * together with the response code.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

import org.json.JSONObject;

/**
 * Starts a PayPal checkout of one product (one-click buy); the answer is the product as it will
 * be bought and the checkout the server prepared.
 */
public class PayPalService extends SingleRequestService {

    /**
     * The checkout the server prepared, as it answers it.
     */
    public static class PayPalCheckoutResult {
        private final JSONObject json;

        /**
         * Holds the answer's data object itself and reads fields from it only when asked.
         */
        PayPalCheckoutResult(JSONObject json) {
            this.json = json;
        }

        public String getCheckoutToken() {
            // isNull is checked first so that a JSON null gives null rather than the text "null"
            // that optString would return; a missing key gives null as well.
            return json.isNull("checkout_token") ? null : json.optString("checkout_token", null);
        }
    }

    public interface PayPalCheckoutListener {
        void onCheckoutReady(Product product, PayPalCheckoutResult result);
    }

    public void startCheckout(String productId, boolean oneClickBuy, String variationId,
                              final PayPalCheckoutListener listener, final BaseApiService.CodeErrorListener errorListener) {
        ApiRequest request = new ApiRequest("payment/paypal/start-checkout");
        request.addParameter("product_id", productId);
        request.addParameter("variation_id", variationId);
        request.addBooleanParam("one_click_buy", oneClickBuy);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final JSONObject data = response.getData();
                JSONObject productJson = data.optJSONObject("product");
                // When the answer has no product object, a Product is built from the requested id
                // alone, so the listener always gets one.
                final Product product = productJson != null ? new Product(productJson) : new Product(productId);
                final PayPalCheckoutResult result = new PayPalCheckoutResult(data);
                runOnMainThread(() -> listener.onCheckoutReady(product, result));
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // A null response gives -1 as the code.
                final int code = response != null ? response.getCode() : -1;
                // With no error listener the failure is dropped; the success listener has no such
                // check.
                if (errorListener != null) {
                    runOnMainThread(() -> errorListener.onCodeError(errorMessage, code));
                }
            }
        });
    }
}
