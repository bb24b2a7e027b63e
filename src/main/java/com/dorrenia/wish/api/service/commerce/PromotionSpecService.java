/*
 * Fetches a flat-discount promotion spec from "promo-code/promotion-spec", passing the caller's
 * payment-readiness flag. ApiResponseParser turns the response JSON into a
 * FlatDiscountPreCheckResponse, which is delivered on the main thread, and errors go to the value
 * listener. The request carries a tag from RequestTags, where several other services here return
 * null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.RequestTags;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.FlatDiscountPreCheckResponse;
import com.dorrenia.wish.util.ApiResponseParser;

import java.text.ParseException;

import org.json.JSONException;

public class PromotionSpecService extends SingleRequestService {

    public interface PromotionSpecCallback {
        void onSpecLoaded(FlatDiscountPreCheckResponse promotionSpec);
    }

    public void fetchPromotionSpec(
            final Boolean isGooglePayReady,
            PromotionSpecCallback callback,
            BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("promo-code/promotion-spec");
        // The Boolean is passed as is, so a null flag is handed to addParam as well.
        request.addParam("is_google_pay_ready", isGooglePayReady);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws ParseException, JSONException {
                final FlatDiscountPreCheckResponse promotionSpec = ApiResponseParser
                        .parseFlatDiscountPreCheckResponse(response.getJson());
                if (callback != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSpecLoaded(promotionSpec);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // The listener null check sits inside the posted runnable, so a runnable is posted
                // on every error, even with no listener.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onValue(error);
                        }
                    }
                });
            }

            @Override
            public String getTag() {
                // tagOf is given the anonymous response listener, not the service.
                return RequestTags.tagOf(this);
            }
        });
    }
}
