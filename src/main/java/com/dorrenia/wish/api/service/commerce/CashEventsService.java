package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.data.model.CommerceCashEventList;

/**
 * Fetches one page of cash events per call; the caller advances the offset.
 */
public class CashEventsService extends SingleRequestService {

    public interface CashEventsCallback {
        void onSuccess(CommerceCashEventList cashEventList);
    }


    /**
     * Calls the api endpoint for cash events scrolling JSON data
     * @param offset start index for the paging
     * @param count number of items returned per paged request
     * @param callback asynchronous callback for returning the list of cash events
     * @param valueListener error callback receiving the error message
     */
    public void getCashEvents(int offset, int count, final CashEventsCallback callback, final BaseApiService.ValueListener valueListener) {
        ApiRequest apiRequest = new ApiRequest("commerce-cash-events/get");
        // Offset and count are sent as given and never checked; for example offset 20 with count
        // 10 asks for the third page of ten.
        apiRequest.addParameter("offset", offset);
        apiRequest.addParameter("count", count);

        startRequest(apiRequest, new BaseApiService.ResponseListener() {
            @Override
            public void onError(ApiResponse response, final String errorMessage) {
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
            public void onSuccess(ApiResponse response) {
                // The list is built before the null check, so parsing runs even when no callback
                // is set.
                final CommerceCashEventList cashEventList = new CommerceCashEventList(response.getData());

                // Delivery is posted through postRunnable, the same as the error path.
                if (callback != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(cashEventList);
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
