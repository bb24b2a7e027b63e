/*
 * Requests settings/get-reset-key and passes the reset_key and error_text fields of a successful
 * answer to the callback together.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import org.json.JSONObject;

/**
 * Asks for the key that lets the user change the phone number (settings/get-reset-key).
 */
public class ResetKeyService extends SingleRequestService {

    public interface ResetKeyCallback {
        void onKeyReceived(String resetKey, String errorText);
    }

    public void requestService(final ResetKeyCallback callback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("settings/get-reset-key"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // isNull is true for a missing key and for JSON null. Either case gives a null
                // key, not the text null or an empty string.
                final String resetKey = data.isNull("reset_key") ? null : data.optString("reset_key");
                final String errorText = data.isNull("error_text") ? null : data.optString("error_text", null);
                // A successful answer may carry a null key alongside an error text. The callback
                // receives both as they are.
                post(() -> callback.onKeyReceived(resetKey, errorText));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
