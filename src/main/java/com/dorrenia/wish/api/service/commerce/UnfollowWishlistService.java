/*
 * Sends a wishlist id to "user/wishlist/unfollow-wishlist" and reports the outcome. On success it
 * posts onComplete to an optional CompletionListener without reading the response. On failure it
 * posts the error message to an optional ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;

public class UnfollowWishlistService extends SingleRequestService {

    /**
     * Call this to unfollow a wishlist for the user.
     */
    public void unfollowWishlist(String wishlistId,
                           final BaseApiService.CompletionListener completionListener,
                           final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("user/wishlist/unfollow-wishlist");
        request.addParameter("wishlist_id", wishlistId);
        startRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // Listener calls are posted through postRunnable rather than made directly inside
                // the response handler.
                if (valueListener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            valueListener.onValue(errorMessage);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // Either listener may be null; that outcome is then not reported to the caller.
                if (completionListener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            completionListener.onComplete();
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}
