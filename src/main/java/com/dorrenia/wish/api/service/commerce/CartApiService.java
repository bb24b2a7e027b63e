/*
 * Sends the chosen product and variation, the free-gift and returning-user flags and the sign-up
 * source to signup/cart/add-gift. Success builds a ClaimMysteryBoxResponse from the answer data,
 * and failure turns the error data into a GiftInCartFailureSpec; each result is posted to its own
 * callback.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.ClaimMysteryBoxResponse;
import com.dorrenia.wish.model.GiftInCartFailureSpec;


/**
 * Puts the free gift a new user picked in a cart of its own (the signup cart); the answer is that
 * cart, or why the gift could not go in.
 */
public class CartApiService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(ClaimMysteryBoxResponse cart);
    }

    public interface FailureCallback {
        void onFailure(GiftInCartFailureSpec spec, String message);
    }

    public void requestSignupCart(String productId, String variationId, boolean isFreeGift, boolean isReturningUser,
                                  String signupSource, final SuccessCallback successCallback, final FailureCallback failureCallback) {
        ApiRequest request = new ApiRequest("signup/cart/add-gift");
        request.addParameter("product_id", productId);
        request.addParameter("variation_id", variationId);
        request.putBoolean("is_free_gift", isFreeGift);
        request.putBoolean("is_returning_user", isReturningUser);
        request.addParameter("signup_source", signupSource);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The whole answer data, not a nested key, becomes the response object.
                final ClaimMysteryBoxResponse cart = new ClaimMysteryBoxResponse(response.getData());
                post(() -> successCallback.onSuccess(cart));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // With no response at all, fromErrorData is called with null, and the failure
                // callback still receives whatever spec it returns alongside the error text.
                final GiftInCartFailureSpec spec = GiftInCartFailureSpec.fromErrorData(
                        response != null ? response.getData() : null);
                post(() -> failureCallback.onFailure(spec, error));
            }
        });
    }
}
