/*
 * Sends the new password in one user/set-password request and reports the outcome to a two-method
 * Callback. The response body is not read. Both methods are posted, and onFailure gets the error
 * text as given.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Sets the password of an account that signed in without one (user/set-password).
 */
public class PasswordService extends SingleRequestService {

    public interface Callback {
        void onSuccess();

        void onFailure(String errorMessage);
    }

    public void submit(String password, final Callback callback) {
        ApiRequest request = new ApiRequest("user/set-password");
        request.addParameter("password", password);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The method reference is bound here, so callback has to be non-null by the time
                // the request succeeds.
                post(callback::onSuccess);
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> callback.onFailure(error));
            }
        });
    }
}
