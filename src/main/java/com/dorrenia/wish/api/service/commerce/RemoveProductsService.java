/*
 * Turns a list of products or ids into string ids and sends them, together with the wishlist id,
 * to user/wishlist/remove-products.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;

/**
 * Removes products from one of the user's wishlists.
 */
public class RemoveProductsService extends SingleRequestService {

    /**
     * products is a raw list. Product elements give their product id, and anything else gives its
     * String.valueOf form, so a list of id strings also works and a null element becomes the text
     * null.
     */
    public void removeProducts(ArrayList products, String wishlistId, final BaseApiService.CompletionListener completion,
                               final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlist/remove-products");
        request.addParameter("wishlist_id", wishlistId);
        ArrayList<String> productIds = new ArrayList<>();
        // A null list sends an empty product_ids[] list rather than failing.
        if (products != null) {
            for (Object product : products) {
                productIds.add(product instanceof Product ? ((Product) product).getProductId() : String.valueOf(product));
            }
        }
        request.addParamList("product_ids[]", productIds);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // completion and errorListener are used without null checks.
                post(completion::onComplete);
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
