/*
 * Implementers start the call with submit and stop pending work with cancelAll; errors carry a
 * code beside the message.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;

/**
 * A call that completes or fails with a message and the server's code (awaited by
 * awaitCallWithCode).
 */
public interface CodeErrorService {
    void submit(BaseApiService.CompletionListener completionListener, BaseApiService.CodeErrorListener errorListener);

    void cancelAll();
}
