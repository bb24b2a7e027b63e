/*
 * Sends a mystery-box claim for one product variation, flagged by whether the user is returning,
 * and reports the outcome. On success the response data is wrapped in a ClaimMysteryBoxResponse
 * and its cart is pushed into the shared CartState singleton. Only then is the caller's callback
 * handed to runOnUiThread. On error the message goes to the value listener in the same way.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.data.model.ClaimMysteryBoxResponse;
import com.dorrenia.wish.persistence.CartState;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class ClaimMysteryBox extends SingleRequestService {
    /**
     * Neither callback nor valueListener is null-checked, unlike in the other services here, so
     * callers must pass both.
     */
    public void claimMysteryBox(final boolean isReturningUser, final String productId,
                                final String variationId, final MysteryBoxService.ClaimMysteryBoxCallback callback, final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("mystery-box/claim");
        request.put("product_id", productId);
        request.put("variation_id", variationId);
        request.putBoolean("is_returning_user", isReturningUser);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ClaimMysteryBoxResponse claimMysteryBoxResponse = new ClaimMysteryBoxResponse(response.getData());

                // This runs before the callback is queued, so the shared cart already holds the
                // claimed response's cart when callback.onSuccess fires.
                CartState.getInstance().updateCartInfo(claimMysteryBoxResponse.getCart());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(claimMysteryBoxResponse);
                    }
                });
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        valueListener.onValue(errorMessage);
                    }
                });
            }

            @Override
            public String getTag() {
                return "mystery-box/claim";
            }
        });
    }
}
