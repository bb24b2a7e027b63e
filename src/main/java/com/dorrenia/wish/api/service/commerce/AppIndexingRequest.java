/*
 * Asks the mobile/get-app-indexing-data endpoint for app indexing items, turns the
 * app_index_data_items array into AppIndexingDataItem objects and hands the list to the callback,
 * or passes the failure message to the value listener. Unlike the other requests in this package,
 * both outcomes are delivered directly inside the response listener rather than through
 * postRunnable, so they run on whichever thread calls onSuccess or onError.
 */
package com.dorrenia.wish.api.service.commerce;

import org.json.JSONException;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.data.model.AppIndexingDataItem;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class AppIndexingRequest extends SingleRequestService {
    public interface AppIndexingCallback {
        void onAppIndexingDataLoaded(List<AppIndexingDataItem> indexingData);
    }

    private static final String GET_INDEXING_DATA_ENDPOINT = "mobile/get-app-indexing-data";
    public void fetchAppIndexingData(final AppIndexingCallback callback, final BaseApiService.ValueListener listener) {
        executeRequest(new ApiRequest(GET_INDEXING_DATA_ENDPOINT), new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // A null callback returns before parsing, so a malformed array goes unnoticed when
                // nobody is listening for the result.
                if (callback == null) {
                    return;
                }
                List<AppIndexingDataItem> items = JsonUtils.parseArray(response.getData(), "app_index_data_items",
                        new JsonUtils.JsonItemParser<AppIndexingDataItem, JSONObject>() {
                            @Override
                            public AppIndexingDataItem parse(JSONObject obj) {
                                return new AppIndexingDataItem(obj);
                            }
                        });
                callback.onAppIndexingDataLoaded(items);
            }

            @Override
            public void onError(ApiResponse response, String failureMessage) {
                if (listener != null) {
                    listener.onValue(failureMessage);
                }
            }

            @Override
            public String getTag() {
                // The endpoint path doubles as this request's tag, where the sibling requests
                // return null.
                return GET_INDEXING_DATA_ENDPOINT;
            }
        });
    }
}
