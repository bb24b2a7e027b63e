/*
 * Requests what to show after a login or launch, and wraps the whole answer in a PopupInfo for the
 * success callback. Both outcomes are delivered through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.NotificationInfo;
import com.dorrenia.wish.data.model.PopupInfo;

/**
 * Asks the server what to show after a login or launch (mobile/login-actions): the pop-ups of a
 * PopupInfo.
 */
public class LoginActionsService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(PopupInfo popupInfo);
    }

    public void fetch(final SuccessCallback successCallback, final BaseApiService.ValueListener errorListener,
                      boolean coldLaunch, NotificationInfo sourceNotification) {
        ApiRequest request = new ApiRequest("mobile/login-actions");
        // cold_launch is always sent, whether true or false. notification_id is sent only when a
        // source notification is given.
        request.addParameter("cold_launch", coldLaunch);
        if (sourceNotification != null) {
            request.addParameter("notification_id", sourceNotification.getNotificationId());
        }
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The entire data object goes to PopupInfo, which does all the parsing; nothing is
                // picked out here.
                final PopupInfo popupInfo = new PopupInfo(response.getData());
                post(() -> successCallback.onSuccess(popupInfo));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // errorListener is called without a null check, so callers must supply one.
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
