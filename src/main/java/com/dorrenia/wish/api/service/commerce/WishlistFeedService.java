/*
 * Pages through a wishlist's products together with what the page says about the whole wishlist.
 * fetchWishlistFeed sends start and count, builds the products with WishlistPageService.products
 * and works out the next offset. It reads WishlistFeedInfo from the same data and posts a single
 * runnable that first calls the optional listener with the info, then successCallback with the
 * page. isLoading lets callers check for a pending request before asking for another page.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.IndexingParams;
import com.dorrenia.wish.data.model.Product;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads a page of a wishlist shown as a product feed (user/wishlist/get-products): the products,
 * the wishlist's total count and the app indexing parameters of the page.
 */
public class WishlistFeedService extends SingleRequestService {

    /**
     * What a wishlist page says about the whole wishlist.
     */
    public static class WishlistFeedInfo {
        /**
         * totalCount is 0 when total_count is absent.
         */
        public final int totalCount;
        public final String name;
        public final IndexingParams indexingParams;

        public WishlistFeedInfo(JSONObject data) {
            totalCount = data.optInt("total_count");
            // name is null, not an empty string, when the key is absent or JSON null.
            name = data.isNull("name") ? null : data.optString("name", null);
            JSONObject indexing = data.optJSONObject("indexing_params");
            // indexingParams is null when the data carries no indexing_params object.
            indexingParams = indexing != null ? new IndexingParams(indexing) : null;
        }
    }

    /**
     * Told the wishlist info of each page, before the page itself is handed on.
     */
    public interface WishlistFeedListener {
        /**
         * An empty default, so an implementer overrides it only when it wants the info.
         */
        default void onWishlistInfo(WishlistFeedInfo info) {
        }
    }

    public interface SuccessCallback {
        void onSuccess(ArrayList<Product> products, int nextOffset, WishlistFeedInfo info);
    }

    /**
     * Delegates to the base service's hasPendingRequest.
     */
    public boolean isLoading() {
        return hasPendingRequest();
    }

    public void fetchWishlistFeed(String wishlistId, final int startIndex, int count, final WishlistFeedListener listener,
                                  final SuccessCallback successCallback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("user/wishlist/get-products");
        request.addParameter("wishlist_id", wishlistId);
        request.addParameter("start", startIndex);
        request.addParameter("count", count);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                final ArrayList<Product> products = WishlistPageService.products(data.optJSONArray("products"));
                // Without next_offset the next offset is start plus the products received; for
                // example, start 40 with 20 products gives 60.
                final int next = data.optInt("next_offset", startIndex + products.size());
                final WishlistFeedInfo info = new WishlistFeedInfo(data);
                // Both calls share one posted runnable, so the info always reaches the listener
                // before the page reaches successCallback. A null listener only skips the first
                // call.
                post(() -> {
                    if (listener != null) {
                        listener.onWishlistInfo(info);
                    }
                    successCallback.onSuccess(products, next, info);
                });
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
