/*
 * Subclasses build an ApiRequest and call send, which runs it through executeRequest. The response
 * is turned into a bare completion or an error message, and the answer's data is never read.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * A call whose answer only says that it worked: the completion listener, or the error listener
 * with the server's message (either may be null).
 */
public abstract class CompletionService extends SingleRequestService {

    protected void send(ApiRequest request, final BaseApiService.CompletionListener completionListener,
                        final BaseApiService.ValueListener errorListener) {
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Each listener is checked before post, so a null one drops that outcome instead
                // of throwing inside the posted block.
                if (completionListener != null) {
                    post(completionListener::onComplete);
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
