/*
 * Sends the nonce, device data and cart type in one request. CartLoadService.billingInfo reads the
 * server's data into billing info. Both outcomes reach the caller's callbacks through
 * runOnMainThread. The error side also passes the server's code, so callers can tell a refused
 * save from a call that got no response.
 */
package com.dorrenia.wish.api.service.commerce;

import com.braintreepayments.api.models.PaymentMethodNonce;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.AchBillingInfo;

/**
 * Saves the PayPal account the user just authorised (its Braintree nonce) as a billing agreement;
 * the answer is the user's billing info with it.
 */
public class CheckoutService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(AchBillingInfo billingInfo);
    }

    public interface ErrorCallback {
        void onError(String errorMessage, int errorCode);
    }

    public void requestService(PaymentMethodNonce paymentMethod, String deviceData, int cartType,
                               final SuccessCallback successCallback, final ErrorCallback errorCallback) {
        ApiRequest request = new ApiRequest("billing-info/paypal/braintree/add-or-update");
        // A null payment method is not rejected here; the nonce parameter is given null instead.
        request.addParameter("nonce", paymentMethod != null ? paymentMethod.getNonce() : null);
        request.addParameter("device_data", deviceData);
        request.addParameter("cart_type", cartType);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final AchBillingInfo billingInfo = CartLoadService.billingInfo(response.getData());
                runOnMainThread(() -> successCallback.onSuccess(billingInfo));
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // With no response object there is no server code, so -1 is passed.
                final int errorCode = response != null ? response.getCode() : -1;
                runOnMainThread(() -> errorCallback.onError(errorMessage, errorCode));
            }
        });
    }
}
