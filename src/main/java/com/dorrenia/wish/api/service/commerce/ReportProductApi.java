/*
 * Reports a product as inappropriate by sending its id, a numeric reason option and an optional
 * free-text comment to inappropriate-content/report-product. On success the server's
 * success_message is posted to callback, and on error the server message is posted to listener.
 * Unlike the other services in this package, it tags the request with the endpoint path instead of
 * null.
 */
package com.dorrenia.wish.api.service.commerce;

import android.text.TextUtils;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import org.json.JSONException;

public class ReportProductApi extends SingleRequestService {
    public interface Callback2 {
        void onResult(String successMessage);
    }

    public void reportProduct(String productId, int reasonOption, final String reasonString, final Callback2 callback, final BaseApiService.ValueListener listener) {

        ApiRequest request = new ApiRequest("inappropriate-content/report-product");
        request.put("product_id", productId);
        request.put("option", reasonOption);
        // TextUtils.isEmpty treats both null and "" as empty, so the comment key is sent only when
        // reasonString has at least one character.
        if (!TextUtils.isEmpty(reasonString)) {
            request.put("comment", reasonString);
        }

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // If the success_message key is missing, getString throws JSONException before
                // anything is posted.
                final String successMessage = response.getData().getString("success_message");
                ReportProductApi.this.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(successMessage);
                    }
                });
            }

            @Override
            public void onError(ApiResponse response, final String serverMessage) {
                // Neither callback nor listener is null-checked here, unlike the other services,
                // so callers pass both.
                ReportProductApi.this.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onValue(serverMessage);
                    }
                });
            }

            @Override
            public String getTag() {
                return "inappropriate-content/report-product";
            }
        });
    }

}
