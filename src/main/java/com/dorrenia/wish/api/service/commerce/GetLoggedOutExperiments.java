/*
 * Requests the logged-out experiments, and ServiceResponseHandler parses the result with
 * ExperimentsResponse.PARSER and routes it to the success or value listener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.model.ratings.ExperimentsResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.callbacks.ServiceResponseHandler;

public class GetLoggedOutExperiments extends SingleRequestService {
    public void getLoggedOutExperiments(final BaseApiService.SuccessListener<ExperimentsResponse> successListener, final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("mobile/get-logged-out-experiments");
        // A cache time of 5000 is set on this request only; the other services here leave it
        // unset.
        request.setCacheTime(5000L);

        executeRequest(request, new ServiceResponseHandler<>(this, successListener, valueListener, ExperimentsResponse.PARSER));
    }
}
