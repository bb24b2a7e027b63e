/*
 * Sends the code and the cash check flag. Success posts a bare completion. Failure posts the
 * message with the server's code, so the caller can tell the cash refusal from other errors.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Sets the user's currency (settings/update-currency). With check_commerce_cash the server refuses
 * with an error code while the user holds store cash in the old currency.
 */
public class CurrencyUpdateService extends SingleRequestService {

    public void requestService(String currencyCode, boolean checkCommerceCash, final BaseApiService.CompletionListener completionListener,
                               final BaseApiService.CodeErrorListener errorListener) {
        ApiRequest request = new ApiRequest("settings/update-currency");
        request.addParameter("currency_code", currencyCode);
        request.addBooleanParameter("check_commerce_cash", checkCommerceCash);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                post(completionListener::onComplete);
            }

            @Override
            public void onError(final ApiResponse response, final String error) {
                // The code is -1 when there is no response. Both listeners are called without a
                // null check, so callers must pass non-null ones.
                post(() -> errorListener.onCodeError(error, response != null ? response.getCode() : -1));
            }
        });
    }
}
