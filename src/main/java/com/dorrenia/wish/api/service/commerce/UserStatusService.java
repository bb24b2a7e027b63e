/*
 * Loads the user status and spreads it over the app's singletons before reporting. On success the
 * listener updates the profile, experiment, config and status stores from their parts of the
 * response and builds a UserStatus from the whole data. Only then does it post the status, so
 * anything the success listener reads from those singletons already reflects this response. These
 * updates run in onSuccess itself, not inside the posted runnable.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.datacenter.ConfigDataCenter;
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.data.datacenter.StatusDataCenter;
import com.dorrenia.wish.data.model.UserStatus;

import org.json.JSONObject;

/**
 * Fetches the logged-in user's status (user/status) and fills the data centers from it: profile,
 * experiments, app settings, client configuration and the status counters.
 */
public class UserStatusService extends SingleRequestService {

    public void fetch(final BaseApiService.SuccessListener<UserStatus> successListener,
                      final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("user/status"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // The profile is updated only when user_info is present, so a response without it
                // keeps the previous profile. The following updates run regardless and receive
                // null for any missing section.
                if (data.optJSONObject("user_info") != null) {
                    ProfileDataCenter.getInstance().update(data.optJSONObject("user_info"));
                }
                ExperimentDataCenter.getInstance().update(data.optJSONObject("experiments"));
                AppConfig.getInstance().update(data.optJSONObject("app_config"));
                AppConfig2.getInstance().update(data.optJSONObject("client_config"));
                ConfigDataCenter.getInstance().update(data.optJSONObject("user_config"));
                // StatusDataCenter receives the whole data object rather than a sub-object.
                StatusDataCenter.getInstance().update(data);
                final UserStatus status = new UserStatus(data);
                // Both listeners are optional. With null ones the call still refreshes every
                // singleton and reports nothing.
                if (successListener != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            successListener.onSuccess(status);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onValue(error);
                        }
                    });
                }
            }
        });
    }
}
