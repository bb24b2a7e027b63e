/*
 * Pages through one wishlist's products. fetchWishlistPage sends start and count and turns the
 * products array into Product objects with the package-visible products helper, which
 * WishlistFeedService also uses. It then posts the page, a more flag and the next start to the
 * listener, or the error text to the error listener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a page of the products in one wishlist.
 */
public class WishlistPageService extends SingleRequestService {

    public interface WishlistPageListener {
        /**
         * startIndex receives the offset to request next, not the start of the page just loaded.
         */
        void onPage(ArrayList<Product> products, boolean more, int startIndex);
    }

    /**
     * Delegates to the base service's hasPendingRequest.
     */
    public boolean isLoading() {
        return hasPendingRequest();
    }

    public void fetchWishlistPage(String wishlistId, int startIndex, int count, final WishlistPageListener listener,
                                  final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlist/get-products");
        request.addParameter("wishlist_id", wishlistId);
        request.addParameter("start", startIndex);
        request.addParameter("count", count);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                final ArrayList<Product> products = products(data.optJSONArray("products"));
                // A missing no_more_items reads as false, so more is true.
                final boolean more = !data.optBoolean("no_more_items");
                // Without next_offset the next start is startIndex plus the products received; for
                // example, 0 with 25 products gives 25.
                final int next = data.optInt("next_offset", startIndex + products.size());
                post(() -> listener.onPage(products, more, next));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }

    /**
     * Returns an empty list, never null, for a null or empty array. An element that is not an
     * object reaches Product as null through optJSONObject.
     */
    static ArrayList<Product> products(JSONArray array) {
        ArrayList<Product> products = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(new Product(array.optJSONObject(i)));
        }
        return products;
    }
}
