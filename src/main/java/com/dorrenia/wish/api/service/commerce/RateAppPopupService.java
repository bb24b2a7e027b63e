/*
 * Sends the caller's source number to mobile/rate-app-popup. When the rate_app_popup_info object
 * is present, it is wrapped in RateAppPopupData for the success listener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.RateAppPopupData;

import org.json.JSONObject;

/**
 * Fetches the rate-app pop-up for the place it is asked from (mobile/rate-app-popup); none gives
 * null.
 */
public class RateAppPopupService extends SingleRequestService {

    /**
     * source is passed through unchanged. Both listeners are called without null checks and must
     * be non-null.
     */
    public void fetch(int source, final BaseApiService.SuccessListener<RateAppPopupData> successListener,
                      final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/rate-app-popup");
        request.addParameter("source", source);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject popup = response.getData().optJSONObject("rate_app_popup_info");
                // An absent popup object is delivered as a null success, not as an error.
                final RateAppPopupData data = popup != null ? new RateAppPopupData(popup) : null;
                post(() -> successListener.onSuccess(data));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
