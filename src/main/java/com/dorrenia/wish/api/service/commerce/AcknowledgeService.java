/*
 * Posts a mobile/acknowledge request with no parameters by handing both listeners to send, which
 * it inherits from CompletionService.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;

/**
 * Tells the server that the user saw what it last asked to show (mobile/acknowledge).
 */
public class AcknowledgeService extends CompletionService {

    public void acknowledge(BaseApiService.CompletionListener completionListener, BaseApiService.ValueListener errorListener) {
        send(new ApiRequest("mobile/acknowledge"), completionListener, errorListener);
    }
}
