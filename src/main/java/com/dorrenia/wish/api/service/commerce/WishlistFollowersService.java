/*
 * Requests a page of a user's wishlists with paging and shape options. Each wishlists element
 * becomes a Wishlist, and the list is posted with a total count and a more flag to the listener.
 * Otherwise the error text is posted to the error listener.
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
 * Loads a page of a user's wishlists (those they own, and with includeFollowed those they follow).
 */
public class WishlistFollowersService extends SingleRequestService {

    public interface WishlistFollowersListener {
        /**
         * totalCount is the server's total, or this page's size when that is absent. more tells
         * whether another page exists.
         */
        void onFollowers(ArrayList<Wishlist> wishlists, int totalCount, boolean more);
    }

    public void fetchWishlistFollowers(String userId, int startIndex, int count, int productsPerWishlist, boolean includeFollowed,
                                       final WishlistFollowersListener listener, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlists/get");
        request.addParameter("user_id", userId);
        request.addParameter("start", startIndex);
        request.addParameter("count", count);
        request.addParameter("products_per_wishlist", productsPerWishlist);
        request.addParameter("include_followed", includeFollowed);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                final ArrayList<Wishlist> wishlists = new ArrayList<>();
                JSONArray array = data.optJSONArray("wishlists");
                // A missing wishlists array leaves the list empty.
                for (int i = 0; array != null && i < array.length(); i++) {
                    wishlists.add(new Wishlist(array.optJSONObject(i)));
                }
                // Without total_count the total falls back to the number received in this page;
                // for example, 12 wishlists gives 12.
                final int total = data.optInt("total_count", wishlists.size());
                // no_more_items defaults to false here, unlike in UserListService, so a response
                // without it reports that more pages exist.
                final boolean more = !data.optBoolean("no_more_items");
                post(() -> listener.onFollowers(wishlists, total, more));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
