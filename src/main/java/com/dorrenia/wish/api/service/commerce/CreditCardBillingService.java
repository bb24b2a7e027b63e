/*
 * Builds one request with the card's nonce, device data, optional billing address and the two save
 * flags. The answer is parsed into billing details and a Cart, and both are posted to the
 * PaymentSuccessCallback. Errors post only the message to the failure callback.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.cart.action.PaymentSuccessCallback;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;

import org.json.JSONObject;

/**
 * Saves a card as the user's payment method (billing-info/braintree/add-or-update): the Braintree
 * nonce of the tokenized card, the device data and the billing address. The answer has the billing
 * details and the cart that now pays by card.
 */
public class CreditCardBillingService extends SingleRequestService {

    public void submitCard(String braintreeToken, String nonce, String deviceData, ShippingAddress billingAddress,
                           boolean savePaymentMethod, boolean makeDefault, String cardFirstSix, String cardLastFour,
                           final PaymentSuccessCallback successCallback, final BaseApiService.ValueListener failureCallback) {
        ApiRequest request = new ApiRequest("billing-info/braintree/add-or-update");
        request.addParameter("braintree_token", braintreeToken);
        request.addParameter("payment_method_nonce", nonce);
        request.addParameter("device_data", deviceData);
        // Without a billing address no address fields are added. AddressSaveService.addAddress
        // writes its fields into this same request.
        if (billingAddress != null) {
            AddressSaveService.addAddress(request, billingAddress);
        }
        // The two flags go through addBooleanParameter, so they are sent in the request's boolean
        // form rather than through addParameter.
        request.addBooleanParameter("save_payment_method", savePaymentMethod);
        request.addBooleanParameter("make_default", makeDefault);
        request.addParameter("card_first_six", cardFirstSix);
        request.addParameter("card_last_four", cardLastFour);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // optJSONObject gives null for a missing key, so AchBillingInfo and Cart are built
                // from whatever each object holds, possibly null. Both are built before post, so
                // the callback gets finished objects.
                final AchBillingInfo billingInfo = new AchBillingInfo(data.optJSONObject("user_billing_details"));
                final Cart cart = new Cart(data.optJSONObject("cart_info"));
                post(() -> successCallback.onSuccess(billingInfo, cart));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> failureCallback.onValue(error));
            }
        });
    }
}
