/*
 * Sends one order/place request with the cart and the encrypted card data, then routes the answer
 * by its action_needed field to exactly one of five callbacks. Redirect, identify and challenge
 * answers are parsed into their response types, and any other action, including none, counts as a
 * placed order. Errors go through reportFailure, which reads a status code and a checkout error
 * spec from the response. Every callback runs through runOnMainThread after the parsing is done in
 * the response listener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.AdyenChallengeShopperResponse;
import com.dorrenia.wish.model.AdyenIdentifyShopperResponse;
import com.dorrenia.wish.model.AdyenRedirectResponse;

import org.json.JSONObject;

import f.a.b.Transaction;

/**
 * Places the cart's order with an Adyen card (order/place). The server answers the order id, or
 * the 3-D Secure step the payment needs first: a redirect to the issuer, identifying the shopper's
 * device or a challenge.
 */
public class PlaceOrderService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(String orderId);
    }

    public interface FailureCallback {
        void onFailure(String message, int errorCode, CheckoutErrorSpec errorSpec);
    }

    public interface ActionCallback {
        void onAction(AdyenChallengeShopperResponse response, Transaction transaction, String threeDsToken);
    }

    public interface IdentifyCallback {
        void onAction(AdyenIdentifyShopperResponse response);
    }

    public interface RedirectCallback {
        void onRedirect(AdyenRedirectResponse response);
    }

    /**
     * Which callback fires depends only on the server's action_needed, so the caller supplies all
     * five because any branch can be taken.
     */
    public void submitOrder(String cartId, String cartKey, int cartType, String expressToken, int installments,
                            String encryptedCardData, final RedirectCallback redirectCallback,
                            final IdentifyCallback identifyCallback, final ActionCallback actionCallback,
                            final SuccessCallback successCallback, final FailureCallback failureCallback) {
        ApiRequest request = new ApiRequest("order/place");
        request.addParameter("cart_id", cartId);
        request.addParameter("cart_key", cartKey);
        request.addParameter("cart_type", cartType);
        request.addParameter("express_token", expressToken);
        request.addParameter("installments", installments);
        request.addParameter("adyen_encrypted_data", encryptedCardData);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final JSONObject data = response.getData();
                // optString turns an absent or JSON-null action into null. Null matches none of
                // the three strings, so such an answer falls through to the success branch.
                String action = optString(data, "action_needed");
                if ("redirect_shopper".equals(action)) {
                    // The transaction id is read with plain JSONObject.optString, so an absent id
                    // becomes an empty string rather than null, unlike the other redirect fields.
                    final AdyenRedirectResponse redirect = new AdyenRedirectResponse(
                            data.optString("transaction_id"), action, optString(data, "pa_req"),
                            optString(data, "md"), optString(data, "issuer_url"), optString(data, "term_url"));
                    runOnMainThread(() -> redirectCallback.onRedirect(redirect));
                } else if ("identify_shopper".equals(action)) {
                    final AdyenIdentifyShopperResponse identify = parseIdentify(data);
                    runOnMainThread(() -> identifyCallback.onAction(identify));
                } else if ("challenge_shopper".equals(action)) {
                    // A challenge without a device step first has no 3-D Secure transaction yet.
                    final AdyenChallengeShopperResponse challenge = parseChallenge(data);
                    final String token = optString(data, "three_ds2_token");
                    // The token is read from the same data object and passed beside the parsed
                    // challenge; it is not part of the challenge response itself.
                    runOnMainThread(() -> actionCallback.onAction(challenge, null, token));
                } else {
                    // When order_id is present it wins, even if its value is JSON null, which
                    // yields a null id. Otherwise transaction_id stands in, so an answer with
                    // neither key also yields null.
                    final String orderId = data.has("order_id")
                            ? optString(data, "order_id") : optString(data, "transaction_id");
                    runOnMainThread(() -> successCallback.onSuccess(orderId));
                }
            }

            @Override
            public void onError(ApiResponse response, String errorMessage) {
                reportFailure(PlaceOrderService.this, response, errorMessage, failureCallback);
            }
        });
    }

    /**
     * isNull is true both for a missing key and for JSON null, so both return null. Any other
     * value comes back as its string form; for example, a number 5 becomes "5".
     */
    static String optString(JSONObject data, String key) {
        return data.isNull(key) ? null : data.optString(key, null);
    }

    /**
     * Transaction id and action use plain optString and so are never null. The four 3-D Secure
     * fields go through optString above and may be null.
     */
    static AdyenIdentifyShopperResponse parseIdentify(JSONObject data) {
        return new AdyenIdentifyShopperResponse(
                data.optString("transaction_id"), data.optString("action_needed"),
                optString(data, "directory_server_id"), optString(data, "three_ds2_public_key"),
                optString(data, "three_ds_server_trans_id"), optString(data, "three_ds2_token"));
    }

    /**
     * Same split as parseIdentify: the id and action are never null, while the five challenge
     * fields are null when missing or JSON null.
     */
    static AdyenChallengeShopperResponse parseChallenge(JSONObject data) {
        return new AdyenChallengeShopperResponse(
                data.optString("transaction_id"), data.optString("action_needed"),
                optString(data, "server_trans_id"), optString(data, "acs_trans_id"),
                optString(data, "acs_reference_number"), optString(data, "acs_signed_content"),
                optString(data, "message_version"));
    }

    /**
     * Static and given the service, so the failure is posted through that service's
     * runOnMainThread and can be reused for any BaseApiService. The response passes to the spec
     * parser as is, null included.
     */
    static void reportFailure(BaseApiService service, ApiResponse response, final String errorMessage,
                              final FailureCallback failureCallback) {
        // -1 stands for "no response".
        final int errorCode = response != null ? response.getCode() : -1;
        final CheckoutErrorSpec spec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response);
        service.runOnMainThread(() -> failureCallback.onFailure(errorMessage, errorCode, spec));
    }
}
