package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.datacenter.StatusDataCenter;
import com.dorrenia.wish.model.Cart;

import org.json.JSONException;

/**
 * Claims the free gift (mobile/claim-free-gift): the server adds the product to the cart and
 * answers with the cart, whose size the badge then shows.
 */
public class ClaimFreeGiftService extends SingleRequestService {

    public void claim(String productId, String merchantName, final BaseApiService.SuccessListener<Cart> successListener,
                      final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/claim-free-gift");
        request.addParameter("product_id", productId);
        request.addParameter("merchant_name", merchantName);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                final Cart cart = new Cart(response.getData().getJSONObject("cart"));
                StatusDataCenter.getInstance().setCartCount(cart.getItemCount());
                post(() -> successListener.onSuccess(cart));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
