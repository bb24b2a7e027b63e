/*
 * Builds profile/update requests for two screens that send different field sets, then routes both
 * through one response handler. A shared helper adds the birthday only when a year is given. On
 * success, the answer's user_info object is pushed into the ProfileDataCenter singleton before
 * completion is reported. Listeners are optional on both paths.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;

import org.json.JSONObject;

/**
 * Updates the user's profile (profile/update); the answer's user goes into ProfileDataCenter.
 */
public class ProfileService extends SingleRequestService {

    /**
     * The sign-up profile step: name, birthday (month, day, year; a year of 0 or less sends
     * none), the chosen profile photo and gender (the server's number).
     */
    public void updateProfile(String firstName, String lastName, int birthdayMonth, int birthdayDay, int birthdayYear,
                              String photoFilename, int gender, boolean sync,
                              final BaseApiService.CompletionListener completionListener,
                              final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("profile/update");
        request.addParameter("first_name", firstName);
        request.addParameter("last_name", lastName);
        // The arguments are reordered here: this method takes month, day, year, while addBirthday
        // takes year, month, day.
        addBirthday(request, birthdayYear, birthdayMonth, birthdayDay);
        request.addParameter("photo_filename", photoFilename);
        request.addParameter("gender", gender);
        // Only the sign-up path sends sync. updateProfileDetails sends newsletter_opt_out instead.
        request.addParameter("sync", sync);
        send(request, completionListener, errorListener);
    }

    /**
     * The edit profile screen: name, birthday (day, month, year; a year of 0 or less sends none)
     * and gender as the server's string ("male"/"female").
     */
    public void updateProfileDetails(String firstName, String lastName, int birthdayDay, int birthdayMonth, int birthdayYear,
                                     String gender, boolean newsletterOptOut,
                                     final BaseApiService.CompletionListener completionListener,
                                     final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("profile/update");
        request.addParameter("first_name", firstName);
        request.addParameter("last_name", lastName);
        // This method takes day, month, year, an order different from updateProfile. Both end up
        // in addBirthday as year, month, day.
        addBirthday(request, birthdayYear, birthdayMonth, birthdayDay);
        request.addParameter("gender", gender);
        request.addParameter("newsletter_opt_out", newsletterOptOut);
        send(request, completionListener, errorListener);
    }

    private static void addBirthday(ApiRequest request, int year, int month, int day) {
        // A year of 0 or below leaves out the birthday entirely, even when month and day are set.
        if (year > 0) {
            // Formats as zero-padded year-month-day: year 1990, month 3, day 7 gives 1990-03-07.
            // Locale.US keeps the digits ASCII whatever the device locale. Month and day are not
            // range-checked, so month 0 gives 1990-00-07.
            request.addParameter("birthday", String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day));
        }
    }

    private void send(ApiRequest request, final BaseApiService.CompletionListener completionListener,
                      final BaseApiService.ValueListener errorListener) {
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // getData() is used here without a null check, so the success path expects a data
                // object. Only the user_info key is read, and an answer without it still
                // completes.
                JSONObject user = response.getData().optJSONObject("user_info");
                if (user != null) {
                    ProfileDataCenter.getInstance().update(user);
                }
                // Completion is posted whether or not user_info was present, and only after the
                // data center update call has returned.
                if (completionListener != null) {
                    post(completionListener::onComplete);
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
