package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;

/**
 * Loads the gifts the user may pick (mobile/get-gift-options) among the given free gift products,
 * for the product (or wishlist) that earns them.
 */
public class GiftOptionsService extends SingleRequestService {

    public interface GiftOptionsCallback {
        void onGiftOptions(ArrayList<Product> options);
    }

    public void fetchGiftOptions(ArrayList<String> freeGiftProductIds, String gifterProductId,
                                 final GiftOptionsCallback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/get-gift-options");
        request.addParameter("product_ids[]", freeGiftProductIds);
        request.addParameter("gifter_product_id", gifterProductId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ArrayList<Product> options = WishlistPageService.products(response.getData().optJSONArray("products"));
                post(() -> callback.onGiftOptions(options));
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
