/*
 * Sends the parameterless mobile/track request and lets CompletionService.send report completion
 * or an error to the two listeners.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;

/**
 * Records an app open with the server (mobile/track).
 */
public class TrackService extends CompletionService {

    public void track(BaseApiService.CompletionListener completionListener, BaseApiService.ValueListener errorListener) {
        send(new ApiRequest("mobile/track"), completionListener, errorListener);
    }
}
