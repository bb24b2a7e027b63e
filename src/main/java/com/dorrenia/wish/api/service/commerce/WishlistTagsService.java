package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Loads the tags suggested for a wishlist (names the user can pick from).
 */
public class WishlistTagsService extends SingleRequestService {

    public interface WishlistTagsListener {
        void onTags(ArrayList<String> tags);
    }

    public void fetchWishlistTags(String wishlistId, final WishlistTagsListener listener,
                                  final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlist/get-tags");
        request.addParameter("wishlist_id", wishlistId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ArrayList<String> tags = new ArrayList<>();
                JSONArray array = response.getData().optJSONArray("tags");
                for (int i = 0; array != null && i < array.length(); i++) {
                    tags.add(array.optString(i));
                }
                post(() -> listener.onTags(tags));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
