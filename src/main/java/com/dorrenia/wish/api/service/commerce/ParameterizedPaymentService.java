/*
 * Declares a two-string submit that ends in either a completion or an error message, plus
 * cancelAll to abandon the call.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;

/**
 * A call with two arguments that only completes or fails with a message (awaited by
 * awaitCallWithArgs).
 */
public interface ParameterizedPaymentService {
    void submit(String arg1, String arg2, BaseApiService.CompletionListener completionListener,
                BaseApiService.ValueListener errorListener);

    void cancelAll();
}
