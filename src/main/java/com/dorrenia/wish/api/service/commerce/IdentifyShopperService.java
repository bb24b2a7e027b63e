/*
 * Submits the 3-D Secure device data for a pending transaction and routes the answer to one of
 * three PlaceOrderService callbacks. An action_needed of "challenge_shopper" sends the parsed
 * challenge to actionCallback, together with the caller's transaction and token, so the challenge
 * step receives them. Any other success reports an id to successCallback. Both success paths run
 * through runOnMainThread. Failures go to PlaceOrderService.reportFailure, which handles reporting
 * for this service as well.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.AdyenChallengeShopperResponse;

import org.json.JSONObject;

import f.a.b.Transaction;

/**
 * Sends the 3-D Secure device data of an Adyen payment (payment/adyen/add-device-info). The server
 * answers the order id when no challenge is needed, or the challenge the shopper must pass.
 */
public class IdentifyShopperService extends SingleRequestService {

    /**
     * threeDs2Token is both sent as a parameter and passed on, while transaction is only passed on
     * to actionCallback. The three callbacks are used without null checks, so each must be
     * supplied.
     */
    public void submitDeviceInfo(String transactionId, String deviceData, String directoryServerId, String sdkTransId,
                                 String sdkReferenceNumber, String sdkPublicKey, final String threeDs2Token,
                                 final Transaction transaction, final PlaceOrderService.SuccessCallback successCallback,
                                 final PlaceOrderService.ActionCallback actionCallback,
                                 final PlaceOrderService.FailureCallback failureCallback) {
        ApiRequest request = new ApiRequest("payment/adyen/add-device-info");
        request.addParameter("transaction_id", transactionId);
        request.addParameter("device_data", deviceData);
        request.addParameter("directory_server_id", directoryServerId);
        request.addParameter("sdk_trans_id", sdkTransId);
        request.addParameter("sdk_reference_number", sdkReferenceNumber);
        request.addParameter("sdk_public_key", sdkPublicKey);
        request.addParameter("three_ds2_token", threeDs2Token);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // The action is compared with the constant on the left, so a missing action_needed
                // falls through to the success branch instead of throwing.
                if ("challenge_shopper".equals(PlaceOrderService.optString(data, "action_needed"))) {
                    final AdyenChallengeShopperResponse challenge = PlaceOrderService.parseChallenge(data);
                    runOnMainThread(() -> actionCallback.onAction(challenge, transaction, threeDs2Token));
                } else {
                    // Without an order_id the transaction_id is reported instead. For example, an
                    // answer of {"transaction_id":"t1"} gives successCallback "t1".
                    final String orderId = data.has("order_id")
                            ? PlaceOrderService.optString(data, "order_id")
                            : PlaceOrderService.optString(data, "transaction_id");
                    runOnMainThread(() -> successCallback.onSuccess(orderId));
                }
            }

            @Override
            public void onError(ApiResponse response, String errorMessage) {
                PlaceOrderService.reportFailure(IdentifyShopperService.this, response, errorMessage, failureCallback);
            }
        });
    }
}
