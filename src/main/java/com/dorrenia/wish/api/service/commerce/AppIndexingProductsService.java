/*
 * Requests the indexing product list and builds an AppIndexingItem from each object in the
 * answer's products array. It then posts either the list or the raw error string to the caller's
 * listeners.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.AppIndexingItem;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches the products to put in the device's search index (mobile/get-app-indexing-products).
 */
public class AppIndexingProductsService extends SingleRequestService {

    public void getAppIndexingProducts(final BaseApiService.SuccessListener<List<AppIndexingItem>> successListener,
                                       final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("mobile/get-app-indexing-products"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // The cast picks the JsonUtils.parseArray overload whose item parser takes a
                // JSONObject, which the constructor reference then fits.
                final List<AppIndexingItem> items = JsonUtils.parseArray(response.getData(), "products",
                        (JsonUtils.JsonItemParser<AppIndexingItem, org.json.JSONObject>) AppIndexingItem::new);
                post(() -> successListener.onSuccess(items));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
