/*
 * Sends one mystery-box/get request with the is_redirect flag and turns the answer into a
 * MysteryBoxInfo before handing it on. The answer is parsed in the response listener. Both
 * outcomes reach the caller through post, so the success and error listeners run where the service
 * posts and not on the request's thread.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.ClaimMysteryBoxResponse;
import com.dorrenia.wish.model.MysteryBoxInfo;

/**
 * Fetches the user's mystery box (mystery-box/get): its products, or the pop-up that says it is
 * not available.
 */
public class MysteryBoxService extends SingleRequestService {

    public interface ClaimMysteryBoxCallback {
        void onSuccess(ClaimMysteryBoxResponse response);
    }

    public void fetch(boolean isRedirect, final BaseApiService.SuccessListener<MysteryBoxInfo> successListener,
                      final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mystery-box/get");
        request.addParameter("is_redirect", isRedirect);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The info is built here, before post, so the success listener only ever gets a
                // finished object.
                final MysteryBoxInfo info = new MysteryBoxInfo(response.getData());
                post(() -> successListener.onSuccess(info));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // The error text is passed on as given and may be empty or null.
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
