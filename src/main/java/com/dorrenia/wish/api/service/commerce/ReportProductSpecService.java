/*
 * Loads the spec for a product report prompt from "inappropriate-content/get-report-product-spec"
 * and builds a CommentPrompt from the response's data section rather than the full JSON. Both the
 * callback and the listener are called without null checks, so both are required.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.CommentPrompt;

public class ReportProductSpecService extends SingleRequestService {
    public interface ReportProductSpecCallback {
        void onReportSpecLoaded(CommentPrompt reportSpec);
    }

    public void fetchReportProductSpec(final ReportProductSpecCallback callback, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("inappropriate-content/get-report-product-spec");
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // This uses getData(), where some other services here read getJson().
                final CommentPrompt reportProductSpec = new CommentPrompt(response.getData());
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onReportSpecLoaded(reportProductSpec);
                    }
                });
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onValue(error);
                    }
                });
            }

            @Override
            public String getTag() {
                // The tag is the endpoint path itself, so every request from this method carries
                // the same tag.
                return "inappropriate-content/get-report-product-spec";
            }
        });
    }
}
