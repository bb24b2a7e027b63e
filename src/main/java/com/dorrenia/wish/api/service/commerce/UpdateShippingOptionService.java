/*
 * Sends shipping or pickup choices for cart lines and reports the result. The two single-line
 * methods share one request shape, and the shorter one simply delegates. They receive the updated
 * cart through CartLoadService.updateListener. The multi-line method sends id lists instead,
 * builds the Cart from cart_info itself and posts it, or the error, to its own callbacks.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.Cart;

import java.util.List;

/**
 * Picks the shipping option (or pickup location) of cart items (cart/update-shipping-option):
 * one item, or several at once with product_ids[] and variation_ids[].
 */
public class UpdateShippingOptionService extends SingleRequestService {

    public void updateShippingOption(String productId, String variationId, String shippingOptionId, String pickupLocationId,
                                     String storeId, CartLoadService.CartUpdateListener listener,
                                     BaseApiService.FailureListener failureListener) {
        // Delegates with a null curbside choice. Everything else, including the listener wiring,
        // comes from the longer overload.
        updateShippingOption(productId, variationId, shippingOptionId, pickupLocationId, storeId, null, listener, failureListener);
    }

    /**
     * Sets a line's pickup option together with whether the user picks it up at the curb (a null
     * choice is not sent).
     */
    public void updateShippingOption(String productId, String variationId, String shippingOptionId, String pickupLocationId,
                                     String storeId, Boolean curbsideSelected, CartLoadService.CartUpdateListener listener,
                                     BaseApiService.FailureListener failureListener) {
        // This form names one line by product_id and variation_id, plus store_id. The multi-line
        // form on the same endpoint sends lists and no store.
        ApiRequest request = new ApiRequest("cart/update-shipping-option");
        request.addParameter("product_id", productId);
        request.addParameter("variation_id", variationId);
        request.addParameter("shipping_option_id", shippingOptionId);
        request.addParameter("pickup_location_id", pickupLocationId);
        request.addParameter("store_id", storeId);
        request.addParameter("curbside_selected", curbsideSelected);
        executeRequest(request, CartLoadService.updateListener(this, listener, failureListener));
    }

    public void updateShippingOptions(List<String> productIds, List<String> variationIds, String shippingOptionId,
                                      String pickupLocationId, Boolean updateCart, final BaseApiService.SuccessCallback<Cart> successCallback,
                                      final BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("cart/update-shipping-option");
        // The two id lists are added as lists; this method does not compare their lengths.
        request.addParameter("product_ids", productIds);
        request.addParameter("variation_ids", variationIds);
        request.addParameter("shipping_option_id", shippingOptionId);
        request.addParameter("pickup_location_id", pickupLocationId);
        // updateCart is a nullable Boolean passed through as given.
        request.addParameter("update_cart", updateCart);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // optJSONObject returns null when cart_info is absent, and that null goes straight
                // to the Cart constructor.
                final Cart cart = new Cart(response.getData().optJSONObject("cart_info"));
                post(() -> successCallback.onSuccess(cart));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // The raw error string is passed on unchanged, without getErrorMessage.
                post(() -> failureListener.onFailure(error));
            }
        });
    }
}
