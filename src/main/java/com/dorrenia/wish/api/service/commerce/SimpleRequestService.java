/*
 * Wraps an endpoint string in an ApiRequest with no parameters and hands it, with the same
 * listeners, to the send inherited from CompletionService.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;

/**
 * Calls the endpoint a server spec names, with no parameters.
 */
public class SimpleRequestService extends CompletionService {

    public void send(String endpoint, BaseApiService.CompletionListener completionListener,
                     BaseApiService.ValueListener errorListener) {
        send(new ApiRequest(endpoint), completionListener, errorListener);
    }
}
