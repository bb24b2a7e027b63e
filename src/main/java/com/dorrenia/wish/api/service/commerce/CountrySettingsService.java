/*
 * Sends the chosen code. The profile is updated only after the server accepts it, so a failed call
 * leaves the stored country as it was.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;

/**
 * Changes the user's country (settings/update-country); once the server takes it, the profile
 * keeps the new code, so LocaleManager.getCountryCode() answers it.
 */
public class CountrySettingsService extends SingleRequestService {

    public void requestService(final String countryCode, final BaseApiService.CompletionListener completionListener,
                               final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("settings/update-country");
        request.addParameter("country_code", countryCode);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // This is set before the completion is posted, so when the listener runs the
                // profile already holds the new code.
                ProfileDataCenter.getInstance().setCountryCode(countryCode);
                if (completionListener != null) {
                    post(completionListener::onComplete);
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // Either listener may be null; a null one means that outcome is ignored and
                // nothing is posted.
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
