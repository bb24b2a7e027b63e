package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.ZipcodeInfo;

/**
 * Fetches the user's postal code for the pickup feed (blue/zipcode-info).
 */
public class ZipcodeInfoService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(ZipcodeInfo info);
    }

    public void fetchZipcodeInfo(final SuccessCallback successCallback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("blue/zipcode-info"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ZipcodeInfo info = new ZipcodeInfo(response.getData());
                post(() -> successCallback.onSuccess(info));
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
