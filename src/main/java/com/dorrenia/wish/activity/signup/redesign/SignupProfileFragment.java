/*
 * Presenter that sends profile updates for the signup flow and routes the result back to the
 * screen. On success it finds the main content SignupFlowFragment by tag and tells it the update
 * succeeded. On failure it shows an error dialog. Requests still pending are cancelled when the
 * presenter is destroyed.
 */
package com.dorrenia.wish.activity.signup.redesign;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.ProfileService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

public class SignupProfileFragment extends MainPresenter<SignupFlowActivity> {
    private ProfileService profileService;

    @Override
    protected void initServices() {
        super.initServices();

        // Created here so the service exists before any update call; updateProfile assumes
        // initServices has run.
        profileService = new ProfileService();
    }

    public void updateProfileBasic(String firstName, String lastName, String selectedPhotoFilename, int selectedGender, boolean shouldSync) {
        // Sends -1 for month, day and year in place of a birthday, for steps that collect no
        // birthday.
        updateProfile(firstName, lastName, -1, -1, -1, selectedPhotoFilename, selectedGender, shouldSync);
    }

    public void updateProfile(String firstName, String lastName, int birthdayMonth, int birthdayDay,
                              int birthdayYear, String selectedPhotoFilename, int selectedGender, boolean shouldSync) {
        profileService.updateProfile(firstName, lastName, birthdayMonth, birthdayDay, birthdayYear, selectedPhotoFilename, selectedGender, shouldSync, new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
                // The tag must match the one the main content fragment is registered under, or the
                // success notice never reaches it.
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, SignupFlowFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, SignupFlowFragment categoryChooserFragment) {
                        categoryChooserFragment.onProfileUpdateSuccess();
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String optional) {
                // Uses the server's message when one is given, else the generic profile update
                // error string.
                runWhenReady(activity -> activity.showDialog(DialogFactory.createErrorDialog(optional != null
                        ? optional : activity.getString(R.string.error_updating_your_profile))));
            }
        });
    }

    @Override
    public void onCreateState(Bundle savedInstanceState) {
        super.onCreateState(savedInstanceState);
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();

        // Cancels pending requests so their callbacks do not run after the presenter is gone.
        profileService.cancelAllRequests();
    }
}
