/*
 * Requests the auction tutorial from auction/tutorial, with no parameters, and reports the outcome
 * through one of two optional listeners. fetchTutorial builds the request and hands executeRequest
 * an anonymous ResponseListener. On success the response data is wrapped in an AuctionDetailsInfo
 * and posted to callback. On error the server message is posted to listener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.AuctionDetailsInfo;

public class AuctionTutorialApi extends SingleRequestService {
    public interface Callback2 {
        void onResult(AuctionDetailsInfo info);
    }

    public void fetchTutorial(final Callback2 callback, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("auction/tutorial");

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The model is built before the null check, so the data is parsed even when no
                // callback was supplied.
                final AuctionDetailsInfo info = new AuctionDetailsInfo(response.getData());
                if (callback != null) {
                    AuctionTutorialApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(info);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String serverMessage) {
                // With a null listener the error is dropped, and callback is not called in its
                // place.
                if (listener != null) {
                    AuctionTutorialApi.this.post(new Runnable() {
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
