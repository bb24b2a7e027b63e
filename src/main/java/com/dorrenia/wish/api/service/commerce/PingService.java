/*
 * Builds one mobile/app/ping request from the install referrer and the device and app identifiers.
 * It then hands the request to CompletionService's send with the completion and error listeners,
 * so the caller learns the outcome only through those listeners.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.application.InstallReferrerInfo;

/**
 * Tells the server where this installation came from (mobile/app/ping): the install referrer,
 * the advertising id, the app instance and the link it was opened with.
 */
public class PingService extends CompletionService {

    public void ping(InstallReferrerInfo referrer, String advertisingId, String deviceId, String url, String appInstanceId,
                     BaseApiService.CompletionListener completionListener, BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/app/ping");
        // With no referrer, the three referrer fields are left out entirely, while the four
        // identifiers below are added whatever their value.
        if (referrer != null) {
            request.addParameter("referrer", referrer.getReferrer());
            request.addParameter("click_timestamp", referrer.getClickTimestamp());
            request.addParameter("install_timestamp", referrer.getInstallTimestamp());
        }
        request.addParameter("advertiser_id", advertisingId);
        request.addParameter("device_id", deviceId);
        request.addParameter("url", url);
        request.addParameter("app_instance_id", appInstanceId);
        send(request, completionListener, errorListener);
    }
}
