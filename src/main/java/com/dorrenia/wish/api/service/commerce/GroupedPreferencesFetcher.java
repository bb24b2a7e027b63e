/*
 * Fetches the user's notification preferences for one load source from mobile/grouped-preferences
 * and returns them as a list of NotificationPreference objects. The source's value is the only
 * parameter, and the response's preferences array is mapped item by item. The list, or the error
 * message, is posted to the main thread for whichever listener is non-null.
 */
package com.dorrenia.wish.api.service.commerce;

import org.json.JSONException;
import com.dorrenia.wish.activity.settings.notifications.NotificationSettingsPresenter.SourceType;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.NotificationPreference;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class GroupedPreferencesFetcher extends SingleRequestService {
    public interface GroupedPreferencesCallback {
        void onPreferencesLoaded(ArrayList<NotificationPreference> preferences);
    }

    public void fetchGroupedPreferences(
            SourceType source,
            final GroupedPreferencesCallback callback,
            final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/grouped-preferences");
        // source is dereferenced here, so it must not be null. The server receives the result of
        // getValue(), not the object itself.
        request.addParameter("load_source", source.getValue());
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public String getTag() {
                return null;
            }

            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // Each element of the preferences array reaches the parser as a JSONObject and is
                // wrapped in a NotificationPreference. A JSONException from this step skips the
                // callback post.
                final ArrayList<NotificationPreference> groupedList = JsonUtils.parseArray(response.getData(), "preferences", new JsonUtils.JsonItemParser<NotificationPreference, JSONObject>() {
                    @Override
                    public NotificationPreference parse(JSONObject jsonObject) {
                        return new NotificationPreference(jsonObject);
                    }
                });

                if (callback != null) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPreferencesLoaded(groupedList);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (errorListener != null) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onValue(errorMessage);
                        }
                    });
                }
            }
        });
    }
}
