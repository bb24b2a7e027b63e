/*
 * Sends the change-password request and routes its result back to the form. changePassword shows
 * the loading spinner and passes both passwords to ChangePasswordService with a success listener
 * and an error listener. Each listener finds the main-content fragment by its tag and hides the
 * spinner. It then either stores the new password and resets the form, or shows the server error
 * on a field or in a dialog. initServices must run before changePassword or cancelAllRequests,
 * because it is the only place passwordService is assigned.
 */
package com.dorrenia.wish.activity.settings.changepassword;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.ChangePasswordService;
import com.dorrenia.wish.authentication.AuthenticationManager;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.util2.PreferenceStore;

public class ChangePasswordPresenter extends MainPresenter<ChangePasswordActivity> {

    private ChangePasswordService passwordService;

    @Override
    public void onCreateState(Bundle extras) {
        super.onCreateState(extras);
    }

    @Override
    protected void initServices() {
        super.initServices();

        passwordService = new ChangePasswordService();
    }

    /**
     * Only newPassword is captured by the success listener, since that is the value stored once
     * the server accepts the change.
     */
    public void changePassword(String oldPassword, final String newPassword) {
        runWhenReady(new BaseWishFragment.WishCallback<ChangePasswordActivity>() {
            @Override
            public void onReady(ChangePasswordActivity activity) {
                activity.showLoadingSpinner();
            }
        });

        passwordService.requestService(oldPassword, newPassword, createSuccessCallback(newPassword),
                createErrorCallback());
    }

    @Override
    protected void cancelAllRequests() {
        super.cancelAllRequests();

        // Cancels an in-flight change-password request along with the base presenter's requests.
        passwordService.cancel();
    }

    protected BaseApiService.CodeErrorListener createErrorCallback() {
        return new BaseApiService.CodeErrorListener() {
            @Override
            public void onCodeError(String message, int errorCode) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ChangePasswordFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, ChangePasswordFragment fragment) {
                        activity.hideLoadingSpinner();
                        // Error code 10 puts the server message on the old-password field and 12
                        // on the new-password field, each also marking that field errored so
                        // submit is disabled. Any other code shows an error dialog instead.
                        switch (errorCode) {
                            case 10: {
                                fragment.showOldPasswordError(message);
                                break;
                            }
                            case 12: {
                                fragment.showNewPasswordError(message);
                                break;
                            }
                            default: {
                                String dialogMessage = message;
                                // Only this dialog branch falls back to a generic message when the
                                // server sent none; the field branches pass a null message on
                                // unchanged.
                                if (dialogMessage == null) {
                                    dialogMessage = activity.getString(R.string.error_changing_password);
                                }

                                activity.showDialog(
                                        DialogFactory.createErrorDialog(
                                                dialogMessage
                                        )
                                );
                                break;
                            }
                        }

                    }
                }, "FragmentTagMainContent");
            }
        };
    }

    protected BaseApiService.CompletionListener createSuccessCallback(final String newPassword) {
        return new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ChangePasswordFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, ChangePasswordFragment fragment) {
                        activity.hideLoadingSpinner();

                        // The config flag decides where the new password is saved: the
                        // authentication manager alone, or the preference key plus the login
                        // manager.
                        if (AppConfig2.getInstance().isAuthenticationManagerEnabled()) {
                            AuthenticationManager.INSTANCE.changePassword(newPassword);
                        } else {
                            PreferenceStore.setString("user_login_password", newPassword);
                            getLoginManager().changePassword(newPassword);
                        }

                        // Runs after the password is stored, so the form reset and success sheet
                        // follow a saved change.
                        fragment.onPasswordChangeSuccess();
                    }
                }, "FragmentTagMainContent");
            }
        };
    }

}
