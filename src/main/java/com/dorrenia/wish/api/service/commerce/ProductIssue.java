/*
 * Sends one product/flag request naming the product, the chosen flag and a caller's request id. On
 * success it stores the answer's data with FeedSectionInfo before telling the caller. The three
 * ids are echoed back to the success callback unchanged, so a caller with several flags in flight
 * can match each answer. Errors pass only their message, and both callbacks run through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.FeedSectionInfo;

/**
 * Flags a product of the feed with an issue the user picked (product/flag).
 */
public class ProductIssue extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(int requestId, long productId, int flagId);
    }

    public interface FailureCallback {
        void onFailure(String error);
    }

    public void flagProduct(final int requestId, final long productId, final int flagId,
                            final SuccessCallback successCallback, final FailureCallback failureCallback) {
        ApiRequest request = new ApiRequest("product/flag");
        // The request id is the caller's int, sent as is, and the product goes under cid as it
        // does for product/get.
        request.addParameter("request_id", requestId);
        request.addParameter("cid", productId);
        request.addParameter("flag_id", flagId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The home feed's rows load through this call too (row type, row id, position):
                // the answer is kept for the row before the caller is told.
                if (response.getData() != null) {
                    // With null data nothing is stored, yet the success callback still fires.
                    FeedSectionInfo.getInstance().updateRow(requestId, productId, response.getData());
                }
                post(() -> successCallback.onSuccess(requestId, productId, flagId));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> failureCallback.onFailure(error));
            }
        });
    }
}
