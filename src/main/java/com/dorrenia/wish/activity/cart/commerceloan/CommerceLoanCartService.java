/*
 * Sends one commerce-loan/get-cart request carrying the loan id and turns the response data into a
 * loan item and ACH billing info, either of which may be missing. Results and errors both go
 * through postRunnable rather than being called directly, and the two callbacks are the only way
 * anything comes back.
 */
package com.dorrenia.wish.activity.cart.commerceloan;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.CommerceLoanCartItem;

import org.json.JSONObject;

/**
 * Fetches the commerce loan the user is about to repay, with the user's saved billing details.
 */
public class CommerceLoanCartService extends SingleRequestService {
    public interface LoanCartCallback {
        void onLoanCartLoaded(CommerceLoanCartItem loan, AchBillingInfo billingInfo);
    }

    public void requestLoanCart(String loanId, final LoanCartCallback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("commerce-loan/get-cart");
        request.addParameter("loan_id", loanId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                JSONObject loanJson = data.optJSONObject("commerce_loan");
                // A response without a commerce_loan object gives a null loan, not an error; the
                // null reaches the caller through onLoanCartLoaded.
                final CommerceLoanCartItem loan = loanJson != null ? new CommerceLoanCartItem(loanJson) : null;
                JSONObject billing = data.optJSONObject("user_billing_details");
                // Missing user_billing_details likewise yields null billing info alongside a valid
                // loan.
                final AchBillingInfo billingInfo = billing != null ? new AchBillingInfo(billing) : null;
                // Both values are final locals so the posted lambda can capture them.
                postRunnable(() -> callback.onLoanCartLoaded(loan, billingInfo));
            }

            @Override
            public void onError(ApiResponse response, final String message) {
                // Only the message string reaches the listener; the error response itself is not
                // passed on.
                postRunnable(() -> errorListener.onValue(message));
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}
