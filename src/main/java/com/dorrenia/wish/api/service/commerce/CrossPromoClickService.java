/*
 * Sends the app id and the source of the click. CompletionService.send reports only completion or
 * the error message, and either listener may be null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;

/**
 * Records a click on one of the promoted apps (mobile/app-list/click).
 */
public class CrossPromoClickService extends CompletionService {

    public void logClick(String appId, String source, CompletionListener completionListener, ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/app-list/click");
        request.addParameter("app_id", appId);
        request.addParameter("source", source);
        send(request, completionListener, errorListener);
    }
}
