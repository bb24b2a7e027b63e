/*
 * Fetches the daily login bonus stamp card from daily-login-bonus/get, builds a StampSpec from the
 * whole answer data and posts it to the listener; errors post only the message to the
 * ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.StampSpec;

/**
 * The daily login bonus stamp card (daily-login-bonus/get).
 */
public class BonusDataService extends SingleRequestService {

    public interface Listener {
        void onSuccess(StampSpec stampSpec);
    }

    public void fetch(final Listener listener, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("daily-login-bonus/get"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final StampSpec stampSpec = new StampSpec(response.getData());
                post(() -> listener.onSuccess(stampSpec));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // Neither listener is checked for null here, so callers must pass both.
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
