/*
 * Loads the buyer guarantee details from mobile/get-buyer-guarantee, which takes no parameters,
 * and hands the parsed BuyerGuaranteeInfo to a callback. Both the result and any error message are
 * posted to the main thread. Either listener may be null, and then that outcome is dropped.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.BuyerGuaranteeInfo;
import com.dorrenia.wish.util.ApiResponseParser;

import java.text.ParseException;

import org.json.JSONException;

public class BuyerGuaranteeService extends SingleRequestService {
    public interface BuyerGuaranteeCallback {
        void onBuyerGuaranteeLoaded(BuyerGuaranteeInfo buyerGuaranteeInfo);
    }

    public void fetchBuyerGuarantee(
            final BuyerGuaranteeCallback callback,
            final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/get-buyer-guarantee");
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public String getTag() {
                return null;
            }

            @Override
            public void onSuccess(ApiResponse response) throws ParseException, JSONException {
                // Parsing happens before anything is posted. A ParseException or JSONException
                // thrown here therefore ends the method before the success callback is posted, and
                // only the finished object crosses to the main thread.
                final BuyerGuaranteeInfo buyerGuaranteeInfo = ApiResponseParser.parseBuyerGuarantee(response.getData());

                if (callback != null) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBuyerGuaranteeLoaded(buyerGuaranteeInfo);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // The message is a final parameter so the posted Runnable can still read it after
                // onError returns.
                if (errorListener != null) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onValue(errorMessage);
                        }
                    });
                }
            }
        });
    }
}
