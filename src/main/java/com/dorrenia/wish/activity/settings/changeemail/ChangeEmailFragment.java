/*
 * Presenter for the change-email screen that sends the new address and password to the server and
 * routes the outcome to the content fragment. changeEmail shows the spinner, then gets
 * ChangeEmailService from serviceClient and gives it the success and error callbacks built by the
 * two factory methods. Each callback hides the spinner inside withMainContent before updating the
 * screen.
 */
package com.dorrenia.wish.activity.settings.changeemail;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.ChangeEmailService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

public class ChangeEmailFragment extends MainPresenter<ChangeEmailActivity> {
    @Override
    public void onCreateState(Bundle bundle) {
        super.onCreateState(bundle);
    }

    public void changeEmail(String newEmail, String password) {
        runWhenReady(new BaseWishFragment.WishCallback<ChangeEmailActivity>() {
            @Override
            public void onReady(ChangeEmailActivity baseActivity) {
                baseActivity.showLoadingSpinner();
            }
        });
        // The request is sent at once; only the spinner waits for the activity to be ready.
        this.serviceClient.getService(ChangeEmailService.class).requestService(newEmail, password, createChangeSuccessCallback(), createChangeErrorCallback());
    }

    protected BaseApiService.CodeErrorListener createChangeErrorCallback() {
        return new BaseApiService.CodeErrorListener() {
            @Override
            public void onCodeError(final String errorMessage, int errorCode) {
                ChangeEmailFragment.this.withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, ChangeEmailMainFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ChangeEmailMainFragment mainFragment) {
                        baseActivity.hideLoadingSpinner();
                        // A non-empty server message is shown inline on the form. A null or empty
                        // one, for example "", falls back to a generic error dialog, and errorCode
                        // is not consulted.
                        if (!TextUtils.isEmpty(errorMessage)) {
                            mainFragment.showErrorMessage(errorMessage);
                        } else {
                            baseActivity.showDialog(DialogFactory.createErrorDialog(ChangeEmailFragment.this.getString(R.string.error_changing_email)));
                        }
                    }
                });
            }
        };
    }

    protected ChangeEmailService.ChangeEmailSuccessCallback createChangeSuccessCallback() {
        return new ChangeEmailService.ChangeEmailSuccessCallback() {
            @Override
            public void onSuccess(final String newEmail) {
                ChangeEmailFragment.this.withMainContent(new BaseWishFragment.MainContentCallback<ChangeEmailActivity, ChangeEmailMainFragment>() {
                    @Override
                    public void onMainContentReady(ChangeEmailActivity baseActivity, ChangeEmailMainFragment mainFragment) {
                        baseActivity.hideLoadingSpinner();
                        // The newEmail reported by the success callback is what gets handed to the
                        // content fragment.
                        mainFragment.handleEmailChanged(newEmail);
                    }
                });
            }
        };
    }
}
