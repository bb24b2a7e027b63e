/*
 * Sends a transaction id, the verification nonce, the card id and the requires_action flag to
 * payment/braintree/submit-nonce and passes the answer's transaction_id to PlaceOrderService's
 * success callback through runOnMainThread. Failures take the same reportFailure path as the
 * place-order services, so callers can share one pair of callbacks.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Completes a Braintree card transaction with the nonce of its 3-D Secure verification; the
 * answer is the order id.
 */
public class BraintreeSubmitNonceService extends SingleRequestService {

    public void submitNonce(String transactionId, String nonce, String tokenizedCardId, Boolean requiresAction,
                            final PlaceOrderService.SuccessCallback successCallback,
                            final PlaceOrderService.FailureCallback failureCallback) {
        ApiRequest request = new ApiRequest("payment/braintree/submit-nonce");
        request.addParameter("transaction_id", transactionId);
        request.addParameter("nonce", nonce);
        request.addParameter("card_id", tokenizedCardId);
        // requiresAction is a boxed Boolean, so a null value is handed to the request as is.
        request.addParameter("requires_action", requiresAction);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The order id is the transaction_id field of the answer, not the id that was
                // sent.
                final String orderId = PlaceOrderService.optString(response.getData(), "transaction_id");
                runOnMainThread(() -> successCallback.onSuccess(orderId));
            }

            @Override
            public void onError(ApiResponse response, String errorMessage) {
                PlaceOrderService.reportFailure(BraintreeSubmitNonceService.this, response, errorMessage, failureCallback);
            }
        });
    }
}
