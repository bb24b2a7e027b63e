/*
 * Sends one boolean for every notification email at once and leaves the reporting to
 * CompletionService.send, so either listener may be null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;

/**
 * Turns all notification emails on or off (mobile/grouped-preferences/update-email).
 */
public class EmailPreferenceUpdater extends CompletionService {

    public void updateEmailEnabled(boolean enabled, CompletionListener completionListener, ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/grouped-preferences/update-email");
        request.addBooleanParameter("enabled", enabled);
        send(request, completionListener, errorListener);
    }
}
