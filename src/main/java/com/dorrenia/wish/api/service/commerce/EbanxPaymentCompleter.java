/*
 * Sends one request to payment/ebanx/complete, built from the cart and card details, and reports
 * back through two separate callbacks. A successful response yields only a transaction id, which
 * goes to TransactionIdCallback. A failed one becomes a message, a code and a CheckoutErrorSpec
 * for PaymentCompleteCallback. Both are posted to the main thread, and each is skipped when null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;

import org.json.JSONException;

public class EbanxPaymentCompleter extends SingleRequestService {
    public interface TransactionIdCallback {
        void onTransactionId(String transactionId);
    }

    public interface PaymentCompleteCallback {
        void onPaymentComplete(String errorMessage, int errorCode, CheckoutErrorSpec spec);
    }

    public void completePayment(
            String currency,
            String cvv,
            String checkoutOfferId,
            int cartType,
            String cartId,
            int numInstallments,
            final TransactionIdCallback transactionIdCallback,
            final PaymentCompleteCallback paymentCallback) {
        ApiRequest request = new ApiRequest("payment/ebanx/complete");
        request.addParameter("client", "androidapp");
        request.addParameter("currency", currency);
        request.addParameter("cart_type", cartType);

        // Installments are sent only for more than one payment, so 0 and 1 both send no
        // installments parameter, while 3 sends installments=3.
        if (numInstallments > 1) {
            request.addParameter("installments", numInstallments);
        }

        // Null optional values are left out rather than sent, so the request carries only the
        // fields the caller supplied.
        if (cvv != null) {
            request.addParameter("cvv", cvv);
        }

        if (checkoutOfferId != null) {
            request.addParameter("checkout_offer_id", checkoutOfferId);
        }

        if (cartId != null) {
            request.addParameter("cart_id", cartId);
        }

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public String getTag() {
                return null;
            }

            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // getString throws JSONException when transaction_id is absent, which ends this
                // method before any callback is posted.
                final String transactionId = response.getData().getString("transaction_id");
                if (transactionIdCallback != null) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            transactionIdCallback.onTransactionId(transactionId);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (paymentCallback != null) {
                    // The response may be null on error, and then the reported code is -1. The
                    // spec is also parsed here, before posting, so the lambda only captures
                    // finished values.
                    int errorCode = response != null ? response.getCode() : -1;
                    CheckoutErrorSpec spec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response);
                    postToMainThread(() -> paymentCallback.onPaymentComplete(errorMessage, errorCode, spec));
                }
            }
        });
    }
}
