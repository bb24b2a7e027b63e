/*
 * Sends cart changes and reports the updated cart. Both methods build their own request and pass
 * executeRequest the listener from CartLoadService.updateListener, which is given this service and
 * both listeners. Reading the cart and calling the update or failure listener therefore happen
 * there for both endpoints alike.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Changes the quantity of a cart item (cart/update; quantity 0 removes it), or makes it a Wish
 * Saver subscription (cart/update-wish-saver). Both answer with the updated cart.
 */
public class UpdateCartService extends SingleRequestService {

    public void updateCart(String productId, String variationId, String storeId, int quantity,
                           CartLoadService.CartUpdateListener listener, BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("cart/update");
        request.addParameter("product_id", productId);
        request.addParameter("variation_id", variationId);
        request.addParameter("store_id", storeId);
        // quantity is sent as given, with no range check in this method.
        request.addParameter("quantity", quantity);
        executeRequest(request, CartLoadService.updateListener(this, listener, failureListener));
    }

    /**
     * interval is sent as delivery_frequency. Unlike updateCart, this request carries no store id.
     */
    public void updateWishSaver(String productId, String variationId, int quantity, int interval, boolean wishCashChecked,
                                CartLoadService.CartUpdateListener listener, BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("cart/update-wish-saver");
        request.addParameter("product_id", productId);
        request.addParameter("variation_id", variationId);
        request.addParameter("quantity", quantity);
        request.addParameter("delivery_frequency", interval);
        // wish_cash_checked is added with addBooleanParameter, so its encoding is whatever that
        // method produces rather than addParameter's.
        request.addBooleanParameter("wish_cash_checked", wishCashChecked);
        executeRequest(request, CartLoadService.updateListener(this, listener, failureListener));
    }
}
