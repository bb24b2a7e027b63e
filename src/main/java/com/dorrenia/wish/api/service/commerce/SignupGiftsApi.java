/*
 * Asks mobile/get-signup-gifts for the signup gift offer, flagging whether the visitor is
 * returning, and reports it as a CheckoutAbandonment model. Success and error are each forwarded
 * through post(...) to their own listener, and only when that listener is non-null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.CheckoutAbandonment;

public class SignupGiftsApi extends SingleRequestService {
    public interface Callback2 {
        void onResult(CheckoutAbandonment abandonment);
    }

    public void fetchSignupGifts(boolean returningVisitor, final Callback2 callback, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("mobile/get-signup-gifts");
        request.putBoolean("is_returning_gift", returningVisitor);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A null data object is not parsed, so in that case callback receives null on
                // success and must accept a null abandonment.
                final CheckoutAbandonment abandonment = response.getData() != null?
                        new CheckoutAbandonment(response.getData()) : null;
                // The model is built before this check, so it is parsed even when no callback was
                // given.
                if (callback != null) {
                    SignupGiftsApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(abandonment);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String serverMessage) {
                if (listener != null) {
                    SignupGiftsApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(serverMessage);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}
