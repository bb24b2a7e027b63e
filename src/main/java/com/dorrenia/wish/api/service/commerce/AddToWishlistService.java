/*
 * Sends one wishlist id with a list of product ids, then posts either completion or the raw error
 * string to the caller.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import java.util.ArrayList;

/**
 * Adds products to one of the user's wishlists (the product page's wishlist button).
 */
public class AddToWishlistService extends SingleRequestService {

    public void addProducts(ArrayList<String> productIds, String wishlistId, final BaseApiService.CompletionListener completion,
                            final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlist/add-products");
        request.addParameter("wishlist_id", wishlistId);
        // addParamList puts every id under the same product_ids[] name, so one request adds all
        // the products.
        request.addParamList("product_ids[]", productIds);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The answer's data is not read; success only signals completion.
                post(completion::onComplete);
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // The raw error string is passed on as it is, without getErrorMessage.
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
