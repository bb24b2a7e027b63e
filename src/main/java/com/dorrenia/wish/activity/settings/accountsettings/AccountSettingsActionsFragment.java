/*
 * Drives the logout and account-deactivation flows for the account settings screen, using
 * confirmation dialogs, a loading spinner and a final jump to the login screen. deactivateAccount
 * shows two dialogs in a row, and only a result code of 1 on both reaches
 * logoutOrDeleteAccount(true). logout shows a one-button dialog that reaches
 * logoutOrDeleteAccount(false). That method picks a back end by login state:
 * AuthenticationManager.logout when logged in, with its results routed to handleLogoutResult, or
 * the login manager's deleteAccount callback otherwise. Every step that touches the screen goes
 * through runWhenReady, which hands the callback an AccountSettingsActivity.
 */
package com.dorrenia.wish.activity.settings.accountsettings;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.LoginMode.LogoutCallback;
import com.dorrenia.wish.authentication.AuthenticationManager;
import com.dorrenia.wish.authentication.LoginResult;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.BaseWishFragment.WishCallback;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment.DialogListener;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

public class AccountSettingsActionsFragment extends MainPresenter<AccountSettingsActivity> {

    /**
     * Id of the only button in the logout dialog; showLogoutDialog both gives it to the button and
     * compares the dialog's result code against it, so the two always match.
     */
    private static int logoutButtonId = 1;

    public void deactivateAccount() {
        runWhenReady(new WishCallback<AccountSettingsActivity>() {
            @Override
            public void onReady(AccountSettingsActivity activity) {
                activity.showDialog(DialogFactory.createDialog(activity.getString(R.string.are_you_sure),
                        activity.getString(R.string.are_you_sure_deactivate_account)), new DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment fragment, int resultCode, Bundle extras) {
                        // Only result code 1 moves on to the second confirmation; any other code,
                        // or a dismissal (logged as the "no" event), ends the flow here.
                        if (resultCode == 1) {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_SETTINGS_DELETE_ACCOUNT_CONFIRM_YES);
                            // Deletion needs this second confirmation before any request is sent.
                            confirmDeleteAccount();
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment fragment) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_SETTINGS_DELETE_ACCOUNT_CONFIRM_NO);
                    }
                });
            }
        });
    }

    private void confirmDeleteAccount() {
        runWhenReady(new WishCallback<AccountSettingsActivity>() {
            @Override
            public void onReady(AccountSettingsActivity activity) {
                activity.showDialog(DialogFactory.createDialog(activity.getString(R.string.are_you_really_sure),
                        activity.getString(R.string.are_you_sure_delete_account_confirm)), new DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment fragment, int resultCode, Bundle extras) {
                        if (resultCode == 1) {
                            // Passing true asks the chosen back end to delete the account instead
                            // of only logging out.
                            logoutOrDeleteAccount(true);
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment fragment) {

                    }
                });
            }
        });
    }

    /**
     * Builds a custom one-button dialog with the Builder instead of the two-string createDialog
     * used by the deactivate flow.
     */
    private void showLogoutDialog(AccountSettingsActivity activity) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(new ButtonSpec(logoutButtonId, activity.getString(R.string.logout), R.color.white, R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));

        DialogFactory.Builder builder = new DialogFactory.Builder<>();
        builder.setMessage(activity.getString(R.string.do_you_want_to_log_out));
        builder.setButtons(buttons);

        activity.showDialog(builder.build(), new DialogListener() {
            @Override
            public void onResult(BaseDialogFragment fragment, int resultCode, Bundle extras) {
                // Any other result code leaves the user logged in.
                if (resultCode == logoutButtonId) {
                    logoutOrDeleteAccount(false);
                }
            }

            @Override
            public void onDismissed(BaseDialogFragment fragment) {

            }
        });
    }

    private void logoutOrDeleteAccount(boolean deleteAccount) {
        // The logged-in state decides which back end handles the request; both branches show the
        // spinner before the request and hide it once an answer arrives.
        if (AuthenticationDataCenter.getInstance().isLoggedIn()) {
            // Spinner setup goes through runWhenReady, while the logout call below is made
            // straight away.
            runWhenReady(activity -> {
                AuthenticationManager.INSTANCE.getLoginStateData().setActivity(activity);
                activity.showLoadingSpinner();
            });
            // The second argument is always false here; each result emitted while this presenter
            // is the owner goes to handleLogoutResult.
            AuthenticationManager.INSTANCE.logout(deleteAccount, false).observe(this, loginState -> {
                handleLogoutResult(loginState);
            });
        } else {
            runWhenReady(activity -> {
                requestAccountAction(deleteAccount, activity);
            });
        }
    }

    private void handleLogoutResult(LoginResult result) {
        // Hides the spinner for every result, then acts only on LOGGED_OUT (login screen) and
        // LOGOUT_ERROR (error dialog with the error context's message); any other state leaves the
        // user on this screen.
        runWhenReady(activity -> {
            activity.hideLoadingSpinner();
            switch (result.getLoginState()) {
                case LOGGED_OUT: {
                    activity.showLoginScreen();
                    break;
                }
                case LOGOUT_ERROR: {
                    activity.showDialog(DialogFactory.createErrorDialog(result.getErrorContext().getErrorMessage()));
                    break;
                }
            }
        });
    }

    private void requestAccountAction(boolean deleteAccount, AccountSettingsActivity activity) {
        activity.showLoadingSpinner();
        // The same flag is passed on, so in this branch deleteAccount serves both logout (false)
        // and deletion (true).
        getLoginManager().deleteAccount(deleteAccount, false, new LogoutCallback() {
            @Override
            public void onError(String message) {
                // Each callback re-enters through runWhenReady to get the activity rather than
                // reusing the activity argument passed in.
                runWhenReady((activity) -> {
                    activity.hideLoadingSpinner();
                    activity.showDialog(DialogFactory.createErrorDialog(message));
                });
            }

            @Override
            public void onSuccess() {
                runWhenReady(activity -> {
                    activity.hideLoadingSpinner();
                    activity.showLoginScreen();
                });
            }
        });
    }

    /**
     * Entry point for the logout row; the dialog needs the activity, so it is shown through
     * runWhenReady.
     */
    public void logout() {
        runWhenReady(activity -> {
            showLogoutDialog(activity);
        });
    }
}
