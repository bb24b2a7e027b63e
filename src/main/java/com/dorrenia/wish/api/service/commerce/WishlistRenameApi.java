/*
 * Renames a wishlist by sending its id and the new name to user/wishlist/rename. Nothing is read
 * from a successful response; completion is only signalled. On failure the server message goes to
 * listener. Each goes through post(...), and only when that listener is non-null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class WishlistRenameApi extends SingleRequestService {

    public void renameWishlist(final String wishlistId, final String newName, final BaseApiService.CompletionListener completion, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("user/wishlist/rename");
        request.put("wishlist_id", wishlistId);
        // The new name is sent as given; this method does no null or empty check on it or on
        // wishlistId.
        request.put("name", newName);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (completion != null) {
                    WishlistRenameApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.onComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String serverMessage) {
                // On error completion is not called, so a caller that passes only completion never
                // hears of a failure.
                if (listener != null) {
                    WishlistRenameApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(serverMessage);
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
