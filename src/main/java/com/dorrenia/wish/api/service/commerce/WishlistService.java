/*
 * Groups the requests about the user's wishlists. Each method builds its own request, reads what
 * it needs from the response data and posts the result or the error to the given callbacks.
 * requestWishlists pages by offset and fetchWishlist returns one wishlist with two sharing flags.
 * createWishlist returns the new wishlist, and moveCartItem only reports completion.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Wishlist;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's wishlists: a page of them, one wishlist, a new one made from a cart item, and moving
 * a cart item into one.
 */
public class WishlistService extends SingleRequestService {

    /**
     * Receives a page of wishlists, the offset to request next and whether this page is the last
     * one.
     */
    public interface WishlistsCallback {
        void onWishlistsLoaded(ArrayList<Wishlist> wishlists, int nextOffset, boolean isLastPage);
    }

    /**
     * Receives the wishlist along with the response's shareable and share_shareable flags.
     */
    public interface WishlistListener {
        void onWishlist(Wishlist wishlist, boolean shareable, boolean shareShareable);
    }

    /**
     * The callback through which createWishlist reports the new wishlist.
     */
    public interface Callback {
        void onSuccess(Wishlist wishlist);
    }

    public interface WishlistCallback {
        void onSuccess(Wishlist wishlist);
    }

    public void requestWishlists(int offset, final WishlistsCallback callback, final BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("user/wishlist/get-all");
        request.addParameter("offset", offset);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                final ArrayList<Wishlist> wishlists = new ArrayList<>();
                JSONArray array = data.optJSONArray("wishlists");
                for (int i = 0; array != null && i < array.length(); i++) {
                    wishlists.add(new Wishlist(array.optJSONObject(i)));
                }
                // Without next_offset the next offset is offset plus the wishlists received; for
                // example, offset 0 with 10 wishlists gives 10.
                final int nextOffset = data.optInt("next_offset", offset + wishlists.size());
                // no_more_items defaults to true, so a response without it is treated as the last
                // page.
                final boolean isLastPage = data.optBoolean("no_more_items", true);
                post(() -> callback.onWishlistsLoaded(wishlists, nextOffset, isLastPage));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (failureListener != null) {
                    post(() -> failureListener.onFailure(error));
                }
            }
        });
    }

    public void fetchWishlist(String wishlistId, final WishlistListener listener, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlist/get");
        request.addParameter("wishlist_id", wishlistId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // A missing wishlist key passes null to the Wishlist constructor, and each absent
                // flag reads as false.
                final Wishlist wishlist = new Wishlist(data.optJSONObject("wishlist"));
                final boolean shareable = data.optBoolean("shareable");
                final boolean shareShareable = data.optBoolean("share_shareable");
                post(() -> listener.onWishlist(wishlist, shareable, shareShareable));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }

    /**
     * Makes a wishlist named name and puts the cart item (or the product) in it.
     */
    public void createWishlist(String cartItemId, String productId, boolean isPrivate, String name, final Callback callback,
                               final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlist/create");
        request.addParameter("name", name);
        // private goes through addBooleanParameter. cart_item_id and product_id are both added as
        // given, even when one of them is null.
        request.addBooleanParameter("private", isPrivate);
        request.addParameter("cart_item_id", cartItemId);
        request.addParameter("product_id", productId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The wishlist is parsed even when callback is null and is posted only when a
                // callback exists.
                final Wishlist wishlist = new Wishlist(response.getData().optJSONObject("wishlist"));
                if (callback != null) {
                    post(() -> callback.onSuccess(wishlist));
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }

    public void moveCartItem(String cartItemId, String wishlistId, final BaseApiService.CompletionListener completionListener,
                             final BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("user/wishlist/move-cart-item");
        request.addParameter("cart_item_id", cartItemId);
        request.addParameter("wishlist_id", wishlistId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Only completion is reported and the response body is not read. A null
                // completionListener makes the success silent.
                if (completionListener != null) {
                    post(completionListener::onComplete);
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (failureListener != null) {
                    post(() -> failureListener.onFailure(error));
                }
            }
        });
    }
}
