/*
 * Looks up one pickup store by id through "blue/store/get" and returns it as a
 * WishBluePickupLocation. The store id and the is_post_purchase flag are sent as parameters. On
 * success the "store" object in the response data is parsed and posted to the callback. On failure
 * the error message is posted to the optional ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.WishBluePickupLocation;
import com.dorrenia.wish.util.ApiResponseParser;

import org.json.JSONException;

public class GetStoreService extends SingleRequestService {
    public interface GetStoreCallback {
        void onSuccess(WishBluePickupLocation storeInfo);

    }

    /**
     * Call this to get a Blue store pickup location
     */
    public void getStore(final String storeId,
                         final boolean isPostPurchase,
                         final GetStoreCallback callback,
                         final BaseApiService.ValueListener valueListener) {
        ApiRequest apiRequest = new ApiRequest("blue/store/get");
        apiRequest.addParameter("store_id", storeId);
        apiRequest.addBooleanParameter("is_post_purchase", isPostPurchase);
        startRequest(apiRequest, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // Parsing happens only when a callback exists, so with no callback the "store"
                // entry is never read. With a callback, getJSONObject throws JSONException out of
                // onSuccess when "store" is absent.
                if (callback != null) {
                    final WishBluePickupLocation store = ApiResponseParser.parseWishBluePickupLocation(response.getData().getJSONObject("store"));

                    postRunnable(() -> callback.onSuccess(store));
                }
            }

            @Override
            public void onError(ApiResponse response, String errorMessage) {
                if (valueListener != null) {
                    postRunnable(() -> valueListener.onValue(errorMessage));
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}
