/*
 * Fetches the push notification settings and hands them back through post as a list of
 * NotificationSetting, one per entry of the settings array. Errors go to errorListener as a
 * message.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.NotificationSetting;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The push notification settings, one switch each (settings/get-push); NotificationSettingSetter
 * saves a switch.
 */
public class GetPushNotificationSettingsService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(ArrayList<NotificationSetting> items);
    }

    public void requestService(final SuccessCallback callback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("settings/get-push"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final ArrayList<NotificationSetting> settings = new ArrayList<>();
                JSONArray array = response.getData().optJSONArray("settings");
                // The null check in the loop condition turns a missing settings array into an
                // empty list. optJSONObject gives null for an entry that is not an object, and
                // that null is passed on to NotificationSetting.
                for (int i = 0; array != null && i < array.length(); i++) {
                    settings.add(new NotificationSetting(array.optJSONObject(i)));
                }
                post(() -> callback.onSuccess(settings));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
