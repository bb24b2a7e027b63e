/*
 * Sends the prize amount the spin landed on to blitz-buy/spin, builds a BlitzBuyInfo from the
 * whole answer data and posts it to the callback; errors post only the message to the
 * ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.BlitzBuyInfo;

/**
 * Records a blitz-buy spin with the prize it landed on (blitz-buy/spin) and answers the game's new
 * state.
 */
public class BlitzBuyRequest extends SingleRequestService {

    public interface BlitzBuyCallback {
        void onSuccess(BlitzBuyInfo info);
    }

    public void fetch(int prizeAmount, final BlitzBuyCallback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("blitz-buy/spin");
        request.addParameter("prize_amount", prizeAmount);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The whole data object, not a nested key, feeds BlitzBuyInfo.
                final BlitzBuyInfo info = new BlitzBuyInfo(response.getData());
                post(() -> callback.onSuccess(info));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // The ApiResponse itself is dropped here; only the error text reaches the
                // listener.
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
