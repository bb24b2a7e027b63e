/*
 * Creates a user wishlist through "user/wishlist/create" in two forms. The first overload sends
 * only the name and the privacy flag and reports plain completion. The second also sends a
 * product_id and a product_ids[] list built from a mixed list of products or raw ids, then parses
 * the returned "wishlist" object into an Album for its callback. Both post listener calls through
 * postRunnable and send failures to an optional ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;

public class CreateWishlistService extends SingleRequestService {

    /**
     * Call this to create a new wishlist for the user.
     */
    public void createWishlist(String name, boolean isPrivate,
                           final BaseApiService.CompletionListener completionListener,
                           final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("user/wishlist/create");
        request.addParameter("name", name);
        request.addBooleanParameter("private", isPrivate);
        startRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onError(ApiResponse response, final String errorMessage) {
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
                // Success carries no data here: the response is ignored and only onComplete is
                // posted, and only if a listener exists.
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

    public interface CreateWishlistCallback {
        void onSuccess(com.dorrenia.wish.model.Album album);
    }

    /**
     * Creates a wishlist holding the given products (moved there from another list or the
     * cart); the answer is the new wishlist.
     */
    public void createWishlist(java.util.ArrayList products, String productId, boolean isPrivate, String name,
                               final CreateWishlistCallback callback, final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("user/wishlist/create");
        request.addParameter("name", name);
        request.addBooleanParameter("private", isPrivate);
        request.addParameter("product_id", productId);
        // Each element becomes an id string: a Product contributes getProductId() and anything
        // else its String.valueOf form. So [a Product with id "p1", 42] yields ["p1", "42"], and a
        // null element yields "null". A null products list leaves the list empty, and the empty
        // list is still added as product_ids[].
        java.util.ArrayList<String> productIds = new java.util.ArrayList<>();
        if (products != null) {
            for (Object product : products) {
                productIds.add(product instanceof com.dorrenia.wish.data.model.Product
                        ? ((com.dorrenia.wish.data.model.Product) product).getProductId() : String.valueOf(product));
            }
        }
        request.addParamList("product_ids[]", productIds);
        startRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // optJSONObject gives null when "wishlist" is absent or is not an object; an empty
                // JSONObject is then handed to Album instead, so the callback still receives an
                // Album.
                org.json.JSONObject wishlist = response.getData().optJSONObject("wishlist");
                final com.dorrenia.wish.model.Album album =
                        new com.dorrenia.wish.model.Album(wishlist != null ? wishlist : new org.json.JSONObject());
                if (callback != null) {
                    postRunnable(() -> callback.onSuccess(album));
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (valueListener != null) {
                    postRunnable(() -> valueListener.onValue(errorMessage));
                }
            }
        });
    }
}
