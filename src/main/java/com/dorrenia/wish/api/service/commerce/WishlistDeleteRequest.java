/*
 * Deletes the wishlist with the given id through user/wishlist/delete and reports only whether the
 * call succeeded: the completion listener gets no data, and the value listener gets the failure
 * message. Both are invoked through postRunnable on the enclosing request and may be null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;

public class WishlistDeleteRequest extends SingleRequestService {
    public void deleteWishlist(String wishlistId, final BaseApiService.CompletionListener completion, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("user/wishlist/delete");
        // The id is sent as given; this method does no check on it before the request goes out.
        request.addParameter("wishlist_id", wishlistId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The response body is never read, so any payload the server returns on success is
                // ignored.
                if (completion != null) {
                    WishlistDeleteRequest.this.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            completion.onComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, String failureMessage) {
                if (listener != null) {
                    WishlistDeleteRequest.this.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(failureMessage);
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
