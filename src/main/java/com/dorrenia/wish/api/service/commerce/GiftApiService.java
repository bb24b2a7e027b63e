/*
 * Fetches the gift options shown at signup, sending whether contact is enabled. The answer is
 * wrapped in FreeGiftInfo and handed to the callback through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.FreeGiftInfo;

/**
 * Loads the free gifts a new user can pick at signup (mobile/get-signup-gifts).
 */
public class GiftApiService extends SingleRequestService {

    public interface Callback {
        void onSuccess(FreeGiftInfo info);
    }

    public void requestGiftOptions(boolean contactEnabled, final Callback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/get-signup-gifts");
        // This flag is set with putBoolean, unlike the addParameter calls the other services use.
        request.putBoolean("contact_enabled", contactEnabled);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final FreeGiftInfo info = new FreeGiftInfo(response.getData());
                post(() -> callback.onSuccess(info));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // errorListener may be null, in which case failures produce no callback.
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
