/*
 * Requests a reset key and reports the outcome to the screen. requestResetKey gives
 * ResetKeyService two listeners. The first passes the key and error text on to the main-content
 * fragment's handleResetKey. The second calls the fragment's handleResetKeyError and then shows a
 * dialog built from the value it received. initServices must run first, because resetKeyService is
 * only assigned there.
 */
package com.dorrenia.wish.activity.settings.changephonenumber;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.ResetKeyService;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

public class ChangePhoneNumberPresenter extends MainPresenter<ChangePhoneNumberActivity> {
    private ResetKeyService resetKeyService;

    @Override
    protected void initServices() {
        super.initServices();

        resetKeyService = new ResetKeyService();
    }

    public void requestResetKey() {
        resetKeyService.requestService(new ResetKeyService.ResetKeyCallback() {
            @Override
            public void onKeyReceived(final String resetKey, final String errorText) {
                // withMainContent delivers to the main-content fragment, typed here as
                // PhoneNumberPresenter to match what the activity creates.
                withMainContent(new BaseWishFragment.MainContentCallback<ChangePhoneNumberActivity, PhoneNumberPresenter>() {
                    @Override
                    public void onMainContentReady(ChangePhoneNumberActivity activity, PhoneNumberPresenter fragment) {
                        fragment.handleResetKey(resetKey, errorText);
                    }
                });
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(final String resetKey) {
                withMainContent(new BaseWishFragment.MainContentCallback<ChangePhoneNumberActivity, PhoneNumberPresenter>() {
                    @Override
                    public void onMainContentReady(ChangePhoneNumberActivity activity, PhoneNumberPresenter fragment) {
                        fragment.handleResetKeyError();
                        // The listener passed along does nothing on result or dismissal, so
                        // closing the dialog starts no further step.
                        showResetKeyResult(resetKey, new BaseDialogFragment.DialogListener() {
                            @Override
                            public void onResult(BaseDialogFragment dialog, int requestId, Bundle result) {
                            }

                            @Override
                            public void onDismissed(BaseDialogFragment dialog) {
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void cancelAllRequests() {
        super.cancelAllRequests();

        // Cancels any pending reset-key request together with the base presenter's requests.
        resetKeyService.cancel();
    }

    public void showResetKeyResult(String resetKey, final BaseDialogFragment.DialogListener callback) {
        String detailText;
        // A null key makes the dialog show the generic reset-key error message as its subtitle
        // instead.
        if (resetKey != null) {
            detailText = resetKey;
        } else {
            detailText = getString(R.string.error_message_get_phone_reset_key);
        }

        // A single OK button is the only button, and because the dialog is non-cancelable below,
        // it is the way to close it.
        ButtonSpec button = new ButtonSpec(
                3, getString(R.string.ok), R.color.white, R.drawable.secondary_button_selector,
                ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(button);
        DialogFactory.Builder builder = new DialogFactory.Builder<>();
        builder.setTitle(getString(R.string.error_title_get_phone_reset_key));
        builder.setSubtitle(detailText);
        // applyDefaults runs before setButtons and setCancelable, so those two settings are
        // applied on top of whatever the defaults set.
        builder.applyDefaults();
        builder.setButtons(buttons);
        builder.setCancelable(false);
        BaseDialogFragment dialogFragment = builder.build();

        final BaseDialogFragment finalDialogFragment = dialogFragment;
        // The dialog is built right away but shown only when the activity is available, with the
        // caller's listener attached.
        runWhenReady(new BaseWishFragment.WishCallback<ChangePhoneNumberActivity>() {
            @Override
            public void onReady(ChangePhoneNumberActivity activity) {
                activity.showDialog(finalDialogFragment, callback);
            }
        });
    }
}
