/*
 * Fetches the confirmed items of one transaction from "order-confirmed-items" and delivers them as
 * an OrderConfirmedItemList. The transaction id is the only parameter. On success
 * ApiResponseParser turns the whole response data object into the list, which is posted to the
 * callback. On failure the error message is posted to the optional ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.OrderConfirmedItemList;
import com.dorrenia.wish.util.ApiResponseParser;

import java.text.ParseException;

import org.json.JSONException;

public class OrderConfirmedItemsService extends SingleRequestService {

    /**
     * Receives the parsed item list; it is called through postRunnable, not from inside the
     * response handler.
     */
    public interface OrderConfirmedItemsCallback {
        void onSuccess(OrderConfirmedItemList items);
    }

    /**
     * Call this to fetch the confirmed items of a transaction.
     */
    public void fetchOrderConfirmedItems(String transactionId,
                                         final OrderConfirmedItemsCallback callback,
                                         final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("order-confirmed-items");
        request.addParameter("transaction_id", transactionId);
        startRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws ParseException, JSONException {
                // Parsing runs before the null check, so a parse exception is thrown out of
                // onSuccess even when no callback is set.
                final OrderConfirmedItemList orderConfirmedItems = ApiResponseParser
                        .parseOrderConfirmedItems(response.getData());

                // A null callback is allowed; the parsed list is then discarded.
                if (callback != null) {
                    postRunnable(() ->
                            callback.onSuccess(orderConfirmedItems)
                    );
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // The ApiResponse itself is not passed on; the listener sees only the error text.
                if (valueListener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            valueListener.onValue(errorMessage);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}
