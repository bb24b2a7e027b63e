/*
 * Builds one request with the chosen product ids and hands it to CompletionService.send, which
 * reports only completion or the error message through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;

import java.util.List;

/**
 * Claims the free gifts a new user picked (free-gift/claim-multiple).
 */
public class ClaimMultipleProductFreeGiftService extends CompletionService {

    public void claim(List<String> productIds, BaseApiService.CompletionListener completionListener,
                      BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("free-gift/claim-multiple");
        // The key's [] suffix sends the ids as an array parameter.
        request.addParameter("product_ids[]", productIds);
        send(request, completionListener, errorListener);
    }
}
