/*
 * Sends one mobile/get-popup request for a kind of pop-up and builds a PopupInfo from the answer's
 * whole data object. Both the result and the error message reach the caller through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.PopupInfo;

/**
 * Fetches the pop-up of one kind that a screen asks for (mobile/get-popup).
 */
public class PopupService extends SingleRequestService {

    public void fetch(PopupInfo.ActionType type, final BaseApiService.SuccessListener<PopupInfo> successListener,
                      final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/get-popup");
        request.addParameter("action_type", type.name().toLowerCase(java.util.Locale.US));
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final PopupInfo popupInfo = new PopupInfo(response.getData());
                post(() -> successListener.onSuccess(popupInfo));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
