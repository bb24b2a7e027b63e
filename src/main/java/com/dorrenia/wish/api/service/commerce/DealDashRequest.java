/*
 * Sends the prize amount and window length and builds a BlitzBuyInfo from the whole answer data.
 * It is posted to the callback; a failure posts the error message to errorListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.BlitzBuyInfo;

/**
 * Starts a deal-dash window with the prize it won and its length in seconds (deal-dash/start).
 */
public class DealDashRequest extends SingleRequestService {

    public interface DealDashCallback {
        void onSuccess(BlitzBuyInfo info);
    }

    public void fetch(int prizeAmount, int windowSeconds, final DealDashCallback callback,
                      final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("deal-dash/start");
        request.addParameter("prize_amount", prizeAmount);
        request.addParameter("window_seconds", windowSeconds);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The whole data object is handed over, so BlitzBuyInfo reads its fields from the
                // top level of the answer.
                final BlitzBuyInfo info = new BlitzBuyInfo(response.getData());
                post(() -> callback.onSuccess(info));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // errorListener is called without a null check, so callers must pass one.
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
