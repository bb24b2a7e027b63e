/*
 * Shows a dialog that asks the user for a new email, the same email again and their password, with
 * title, description and button text taken from a FixEmailSpec in the fragment arguments.
 * createContentView binds the views and wires the listeners. A checked press of the update button
 * runs submitEmailChange, which logs the attempt, closes the dialog if the email is unchanged,
 * validates the fields and sends the change through the ServiceRegistry created in onCreate. A
 * successful change opens ChangeEmailSuccessDialog on the activity, while an error re-enables the
 * button and shows the message under the confirm field. Editing any field clears all field errors,
 * and onDestroy cancels the registry's requests.
 */
package com.dorrenia.wish.fixemail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.settings.changeemail.ChangeEmailSuccessDialog;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.api.service.commerce.ChangeEmailService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.FixEmailSpec;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.button.ToggleLoadingButton;
import com.dorrenia.wish.ui.view.FormField;
import com.dorrenia.wish.ui.view.FormTextInputLayout;
import com.dorrenia.wish.util2.AssertUtil;
import com.dorrenia.wish.util2.EditTextUtils;
import com.dorrenia.wish.util2.IntentUtils;

import java.util.HashMap;

public class FixEmailDialogFragment extends BaseDialogFragment {

    /**
     * These views stay null until createContentView inflates the layout, which is why clearErrors
     * and submitEmailChange check them first.
     */
    private FormTextInputLayout primaryEmailInput;
    private FormTextInputLayout confirmEmailInput;
    private FormTextInputLayout confirmPasswordInput;
    private ToggleLoadingButton updateEmailButton;
    private ImageButton closeButton;
    private TextView titleView;
    private TextView descriptionView;
    /**
     * Owns the change-email request; it is created in onCreate and its requests are cancelled in
     * onDestroy.
     */
    private ServiceRegistry apiService;

    /**
     * Passes null to setErrored for each input that has been bound, the same value validateInputs
     * gives a field that has no error.
     */
    private void clearErrors() {
        if (primaryEmailInput != null) {
            primaryEmailInput.setErrored(null);
        }
        if (confirmEmailInput != null) {
            confirmEmailInput.setErrored(null);
        }
        if (confirmPasswordInput != null) {
            confirmPasswordInput.setErrored(null);
        }
    }

    /**
     * Returns null when the spec is null, so callers must check the result. The spec is stored
     * under the key "FixEmailPopup", which createContentView reads back.
     */
    public static FixEmailDialogFragment newInstance(FixEmailSpec fixEmailInfo) {
        if (fixEmailInfo == null) {
            return null;
        }
        FixEmailDialogFragment fragment = new FixEmailDialogFragment();
        Bundle args = new Bundle();
        IntentUtils.putParcelable(args, "FixEmailPopup", fixEmailInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each input gets its own listener, and an edit in any of them clears the errors on all three
     * fields through onFieldChanged.
     */
    private FormField.FieldChangeListener<String> createFieldChangeListener() {
        return newValue -> onFieldChanged(newValue);
    }

    @Override
    protected boolean shouldAdjustForKeyboard() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments or a readable FixEmailSpec there is nothing to show, so the dialog
        // closes and inflates no view.
        if (getArguments() == null) {
            dismiss();
            return null;
        }
        FixEmailSpec fixEmailInfo = IntentUtils.getParcelable(getArguments(), "FixEmailPopup", FixEmailSpec.class);
        if (fixEmailInfo == null) {
            dismiss();
            return null;
        }

        // The impression is logged only after the spec was read, so a dialog that dismisses itself
        // above logs nothing.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_EMAIL_CONFIRMATION);
        View view = inflater.inflate(R.layout.fix_email_dialog, container, false);
        titleView = view.findViewById(R.id.fix_email_title);
        descriptionView = view.findViewById(R.id.fix_email_description);
        primaryEmailInput = view.findViewById(R.id.fix_email_primary_input);
        confirmEmailInput = view.findViewById(R.id.fix_email_confirm_input);
        confirmPasswordInput = view.findViewById(R.id.fix_email_confirm_password);
        updateEmailButton = view.findViewById(R.id.fix_email_update_email_button);
        closeButton = view.findViewById(R.id.fix_email_x_close);

        // Title, description and button text all come from the spec, not from string resources.
        titleView.setText(fixEmailInfo.getTitle());
        descriptionView.setText(fixEmailInfo.getDescription());
        updateEmailButton.setText(fixEmailInfo.getButtonText());

        primaryEmailInput.setOnFieldChangedListener(createFieldChangeListener());
        confirmEmailInput.setOnFieldChangedListener(createFieldChangeListener());
        confirmPasswordInput.setOnFieldChangedListener(createFieldChangeListener());
        updateEmailButton.setOnFollowButtonClickListener(new ToggleLoadingButton.FollowButtonClickListener() {
            @Override
            public void onFollowButtonClick(ToggleLoadingButton view, boolean checked) {
                // Only a press reported as checked submits; an unchecked press does nothing here.
                if (checked) {
                    submitEmailChange();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Reads the three fields, logs the press, then stops early when the views are not yet bound or
     * the new email equals the profile email. Only input that passes validateInputs reaches the
     * server.
     */
    private void submitEmailChange() {
        if (primaryEmailInput == null || confirmEmailInput == null || confirmPasswordInput == null) {
            return;
        }
        String newEmail = EditTextUtils.getText(primaryEmailInput.getEditText());
        String confirmEmail = EditTextUtils.getText(confirmEmailInput.getEditText());
        String password = EditTextUtils.getText(confirmPasswordInput.getEditText());

        // The press is logged with the current profile email and the typed one before any check,
        // so empty, mismatched and unchanged entries are all counted.
        HashMap<String, String> params = new HashMap<>();
        params.put("original_email", ProfileDataCenter.getInstance().getEmail());
        params.put("new_email_input", newEmail);

        EventTracker.EventName.CLICK_MOBILE_EMAIL_CONFIRMATION_UPDATE.logWithMap(params);

        if (TextUtils.equals(newEmail, ProfileDataCenter.getInstance().getEmail())) {
            EventTracker.EventName.CLICK_MOBILE_EMAIL_ENTER_SAME_EMAIL.log();
            dismiss();
            return;
        }

        if (TextUtils.isEmpty(ProfileDataCenter.getInstance().getEmail())){
            if(!ProfileDataCenter.getInstance().isEmailBounced()){
                CrashReporter.instance
                        .reportException(new IllegalStateException("ProfileDataCenter.getInstance().getEmail() "
                                        + "returns empty/null email for a user with bounced email."));
            }
            CrashReporter.instance
                    .reportException(new IllegalStateException("ProfileDataCenter.getInstance().getEmail() "
                                    + "returns empty/null email for a user with bounced email."));
        }

        // By the time validateInputs returns, it has set or cleared each field's error and logged
        // any errors.
        boolean isValid = validateInputs(newEmail, confirmEmail, password);
        if (isValid) {
            AssertUtil.hideKeyboardForFragment(this);
            // Disabling the button keeps a second request from starting while one is pending. Only
            // the error callback enables it again, so after a success it stays disabled.
            updateEmailButton.setEnabled(false);
            // Only the new email and the password go to the server; the confirm field is compared
            // locally in validateInputs.
            apiService.getService(ChangeEmailService.class).changeEmail(
                    EditTextUtils.getText(primaryEmailInput.getEditText()),
                    EditTextUtils.getText(confirmPasswordInput.getEditText()),
                    new ChangeEmailService.ChangeEmailSuccessCallback() {
                        @Override
                        public void onSuccess(final String email) {
                            // The success dialog is shown through runWithActivity, which supplies
                            // the BaseActivity whose showDialog opens it.
                            runWithActivity(new BaseWishFragment.WishCallback<BaseActivity>() {
                                @Override
                                public void onReady(BaseActivity activity) {
                                    EventTracker.EventName.IMPRESSION_MOBILE_EMAIL_CONFIRM_SUCCESS.log();
                                    ChangeEmailSuccessDialog dialog = ChangeEmailSuccessDialog.newInstance(email);
                                    activity.showDialog(dialog);
                                }
                            });
                        }
                    },
                    new BaseApiService.CodeErrorListener() {
                        @Override
                        public void onCodeError(String errorMessage, int errorCode) {
                            // A null server message falls back to the generic change-email error
                            // string, so both the field and the logged map get text.
                            if (errorMessage == null) {
                                errorMessage = getString(R.string.error_changing_email);
                            }
                            updateEmailButton.setEnabled(true);
                            // Clearing first leaves the server error on the confirm field alone,
                            // even if validation errors were shown before.
                            clearErrors();
                            confirmEmailInput.setErrored(errorMessage);
                            HashMap<String, String> paramsMap = new HashMap<>();
                            paramsMap.put("confirm_email_error_message", errorMessage);
                            EventTracker.EventName.IMPRESSION_MOBILE_EMAIL_ERROR.logWithMap(paramsMap);
                        }
                    });
        }

    }

    private void onFieldChanged(final String newValue) {
        clearErrors();
    }

    /**
     * Logs nothing when all three are null. Otherwise the map holds a key only for each non-null
     * error; for example, a mismatch alone gives a map with just confirm_email_error_message.
     */
    private void reportErrors(String emailError, String confirmEmailError, String confirmPasswordError) {
        if (emailError == null && confirmEmailError == null && confirmPasswordError == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        if (emailError != null) {
            map.put("new_email_error_message", emailError);
        }
        if (confirmEmailError != null) {
            map.put("confirm_email_error_message", confirmEmailError);
        }
        if (confirmPasswordError != null) {
            map.put("confirm_password_error_message", confirmPasswordError);
        }
        EventTracker.EventName.IMPRESSION_MOBILE_EMAIL_ERROR.logWithMap(map);
    }

    private boolean validateInputs(String newEmail, String confirmEmail, String confirmPassword) {
        String newEmailError = null;
        String confirmEmailError = null;
        String confirmPasswordError = null;
        if (TextUtils.isEmpty(newEmail)) {
            newEmailError = getString(R.string.required_field);
        }
        if (TextUtils.isEmpty(confirmEmail)) {
            confirmEmailError = getString(R.string.required_field);
        } else if (!confirmEmail.equals(newEmail)) {
            confirmEmailError = getString(R.string.emails_do_not_match);
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordError = getString(R.string.required_field);
        }

        // Each field is set even when its error is null, which replaces an error left from an
        // earlier press.
        primaryEmailInput.setErrored(newEmailError);
        confirmEmailInput.setErrored(confirmEmailError);
        confirmPasswordInput.setErrored(confirmPasswordError);

        reportErrors(newEmailError, confirmEmailError, confirmPasswordError);

        return newEmailError == null && confirmEmailError == null && confirmPasswordError == null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh registry is made for each fragment instance before any view exists, so
        // submitEmailChange can use it once the button is shown.
        apiService = new ServiceRegistry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending change-email request so its callbacks do not reach a closed dialog.
        apiService.cancelAll();
    }
}
