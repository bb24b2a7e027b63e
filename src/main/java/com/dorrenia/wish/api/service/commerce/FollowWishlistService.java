/*
 * Sends a follow request for one wishlist and reports only whether it worked. Success calls
 * completion with nothing taken from the response, and failure passes the error message to
 * errorListener, each through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Follows another user's wishlist.
 */
public class FollowWishlistService extends SingleRequestService {

    public void followWishlist(String wishlistId, final BaseApiService.CompletionListener completion,
                               final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlist/follow-wishlist");
        request.addParameter("wishlist_id", wishlistId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The response body is not read; completion only signals that the server accepted
                // the follow.
                post(completion::onComplete);
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
