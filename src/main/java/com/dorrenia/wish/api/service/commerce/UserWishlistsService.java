/*
 * Two requests share one error path. requestWishlists turns each wishlists element into an Album
 * and posts the list, while updatePrivacy posts a bare completion. Both send errors through
 * onFailure, which posts the message only when an error listener was given.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.Album;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A user's wishlists as shown on their profile (user/wishlists/get, each with its preview
 * products, view count and private flag), and the switch that makes one private or public
 * (user/wishlist/update-privacy).
 */
public class UserWishlistsService extends SingleRequestService {

    /**
     * Receives a user's wishlists as Album objects; the list is empty, never null, when the
     * response has none.
     */
    public interface Callback {
        void onSuccess(ArrayList<Album> albums);
    }

    public void requestWishlists(String userId, final Callback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlists/get");
        request.addParameter("user_id", userId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ArrayList<Album> albums = new ArrayList<>();
                JSONArray array = response.getData().optJSONArray("wishlists");
                // A missing wishlists array leaves the list empty, and an element that is not an
                // object gives Album a null.
                for (int i = 0; array != null && i < array.length(); i++) {
                    albums.add(new Album(array.optJSONObject(i)));
                }
                post(() -> callback.onSuccess(albums));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                onFailure(errorListener, error);
            }
        });
    }

    public void updatePrivacy(String wishlistId, boolean isPrivate, final BaseApiService.CompletionListener completionListener,
                              final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlist/update-privacy");
        request.addParameter("wishlist_id", wishlistId);
        // true asks for a private wishlist and false for a public one.
        request.addParameter("private", isPrivate);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The completion listener is optional, and the response body is not read.
                if (completionListener != null) {
                    post(completionListener::onComplete);
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                onFailure(errorListener, error);
            }
        });
    }

    /**
     * Shared by both requests, so a null errorListener drops the error in one place and the
     * message is otherwise posted unchanged.
     */
    private void onFailure(final BaseApiService.ValueListener errorListener, final String error) {
        if (errorListener != null) {
            post(() -> errorListener.onValue(error));
        }
    }
}
