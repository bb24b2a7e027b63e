package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;

/**
 * A call that only completes or fails with a message (awaited by awaitCall).
 */
public interface PaymentCompletionService {
    void submit(BaseApiService.CompletionListener completionListener, BaseApiService.ValueListener errorListener);

    void cancelAll();
}
