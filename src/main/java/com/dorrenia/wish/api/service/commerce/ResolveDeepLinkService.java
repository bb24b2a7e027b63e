/*
 * Sends the link's URL to mobile/resolve-deep-link and ignores the outcome. Both listener methods
 * are empty, so the caller learns of neither success nor failure.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.deeplink.DeepLink;

/**
 * Tells the server that the app opened a deep link (mobile/resolve-deep-link), so that what the
 * link promises (a coupon, a referral) is applied to the account; nothing is shown from the answer.
 */
public class ResolveDeepLinkService extends SingleRequestService {

    public void resolve(DeepLink deepLink) {
        ApiRequest request = new ApiRequest("mobile/resolve-deep-link");
        // deepLink must be non-null, as getUrl is called on it directly.
        request.addParameter("url", deepLink.getUrl());
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
            }

            @Override
            public void onError(ApiResponse response, String error) {
            }
        });
    }
}
