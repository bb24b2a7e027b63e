/*
 * Fetches the free gifts on offer, with no parameters, and wraps the whole answer in
 * FreeGiftOptions for the success callback. An error message goes to errorListener, and both
 * callbacks are delivered through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.FreeGiftOptions;

/**
 * Fetches the free gifts a new user can pick from (free-gift/get-options).
 */
public class FreeGiftOptionsService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(FreeGiftOptions options);
    }

    public void fetch(final SuccessCallback successCallback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("free-gift/get-options"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Parsing happens here, before post, so the callback receives a finished
                // FreeGiftOptions object.
                final FreeGiftOptions options = new FreeGiftOptions(response.getData());
                post(() -> successCallback.onSuccess(options));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
