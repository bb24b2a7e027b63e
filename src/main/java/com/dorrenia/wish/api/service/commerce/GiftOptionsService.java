/*
 * Requests the gift options for a set of free-gift product ids and one gifter product, then turns
 * the answer into a PurchaseResult and a ShippingAddress. The request runs through
 * SingleRequestService.executeRequest. The listener parses the data and hands both results to the
 * caller's callback through post. Errors go only to errorListener and are dropped when it is null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.PurchaseResult;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.Cart;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Applies the gifts the user may have (mobile/get-gift-options) among the given free gift
 * products, for the product (or wishlist) that earns them, and answers the resulting purchase and
 * its shipping address.
 */
public class GiftOptionsService extends SingleRequestService {

    public interface GiftOptionsCallback {
        void onGiftOptions(ShippingAddress address, PurchaseResult purchaseResult);
    }

    public void fetchGiftOptions(ArrayList<String> freeGiftProductIds, String gifterProductId,
                                 final GiftOptionsCallback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/get-gift-options");
        request.addParameter("product_ids[]", freeGiftProductIds);
        request.addParameter("gifter_product_id", gifterProductId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // Each id is null when its key is missing or holds JSON null, because isNull is
                // true in both cases. So optString never sees a JSON null here.
                final PurchaseResult result = new PurchaseResult(
                        data.isNull("order_id") ? null : data.optString("order_id", null),
                        data.isNull("cart_id") ? null : data.optString("cart_id", null),
                        data.isNull("payment_id") ? null : data.optString("payment_id", null));
                // A missing or non-object cart_info leaves the result without a Cart rather than
                // failing.
                JSONObject cart = data.optJSONObject("cart_info");
                if (cart != null) {
                    result.setCart(new Cart(cart));
                }
                // The address is read from the same top-level data by
                // CartLoadService.shippingAddress, so it follows that method's rules for a missing
                // address.
                final ShippingAddress address = CartLoadService.shippingAddress(data);
                post(() -> callback.onGiftOptions(address, result));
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
