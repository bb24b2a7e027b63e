/*
 * Runs the change-password form. Each of the three input layouts reports edits and verifications
 * through its own listeners, which update two boolean arrays indexed by PasswordField ordinal.
 * Every flip in either array recomputes whether the submit button is enabled. initializeLayout
 * must run first, since it finds the layouts and attaches the listeners. On submit the two
 * new-password entries are compared here and, if equal, passed to the presenter, which later calls
 * showOldPasswordError, showNewPasswordError or onPasswordChangeSuccess.
 */
package com.dorrenia.wish.activity.settings.changepassword;

import android.text.TextUtils;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.settings.SettingsFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet;
import com.dorrenia.wish.ui.view.FormField;
import com.dorrenia.wish.ui.view.FormTextInputLayout;
import com.dorrenia.wish.util2.ArrayUtils;
import com.dorrenia.wish.util2.AssertUtil;
import com.dorrenia.wish.util2.EditTextUtils;

import java.util.Arrays;

public class ChangePasswordFragment extends SettingsFragment<ChangePasswordActivity> {

    private FormTextInputLayout oldPasswordLayout;
    private FormTextInputLayout newPasswordLayout;
    private FormTextInputLayout confirmPasswordLayout;

    /**
     * The ordinals of these constants index filledFields and erroredFields, which is why both
     * arrays are sized from values().
     */
    private enum PasswordField {
        OLD_PASSWORD,
        NEW_PASSWORD,
        CONFIRM_NEW_PASSWORD
    };
    private boolean[] filledFields = new boolean[PasswordField.values().length];
    private boolean[] erroredFields = new boolean[PasswordField.values().length];

    /**
     * Returns early when the filled state is unchanged, so the submit-button recompute and the
     * per-field analytics event fire only when the state flips, in either direction. Typing a
     * second character into an already filled field therefore logs nothing.
     */
    private void setFieldFilled(PasswordField field, boolean filled) {
        if (filledFields == null || field == null || filledFields[field.ordinal()] == filled) {
            // no changes
            return;
        }

        filledFields[field.ordinal()] = filled;
        updateSubmitButton();

        switch(field) {
            case OLD_PASSWORD:
                EventTracker.EventName.CLICK_CHANGE_PASSWORD_OLD_PASSWORD.log();
                break;
            case NEW_PASSWORD:
                EventTracker.EventName.CLICK_CHANGE_PASSWORD_NEW_PASSWORD.log();
                break;
            case CONFIRM_NEW_PASSWORD:
                EventTracker.EventName.CLICK_CHANGE_PASSWORD_CONFIRM_PASSWORD.log();
                break;
        }
    }

    /**
     * Uses the same early return as setFieldFilled, so the submit button is recomputed only when
     * the field's errored flag actually changes.
     */
    private void setFieldErrored(PasswordField field, boolean errored) {
        if (erroredFields == null || field == null || erroredFields[field.ordinal()] == errored) {
            // no changes
            return;
        }

        erroredFields[field.ordinal()] = errored;
        updateSubmitButton();
    }

    /**
     * The old-password field is not part of this check, so it need not be filled for submit to be
     * enabled.
     */
    private boolean areNewPasswordsFilled() {
        return filledFields[PasswordField.NEW_PASSWORD.ordinal()]
                && filledFields[PasswordField.CONFIRM_NEW_PASSWORD.ordinal()];
    }

    private FormField.FieldChangeListener<String> createFieldChangeListener(PasswordField field) {
        return (newVal) -> onFieldChanged(field, newVal);
    }

    private FormField.FormFieldVerifier<String> createVerifyListener(PasswordField field) {
        return (newVal) -> validateField(field, newVal);
    }

    /**
     * Each layout gets a change listener, fed on every edit, and a verifier that runs
     * validateField for its own field.
     */
    private void setupFieldListeners() {
        oldPasswordLayout.setOnFieldChangedListener(
                createFieldChangeListener(PasswordField.OLD_PASSWORD)
        );
        newPasswordLayout.setOnFieldChangedListener(
                createFieldChangeListener(PasswordField.NEW_PASSWORD)
        );
        confirmPasswordLayout.setOnFieldChangedListener(
                createFieldChangeListener(PasswordField.CONFIRM_NEW_PASSWORD)
        );

        oldPasswordLayout.setOnVerifyFormListener(
                createVerifyListener(PasswordField.OLD_PASSWORD)
        );
        newPasswordLayout.setOnVerifyFormListener(
                createVerifyListener(PasswordField.NEW_PASSWORD)
        );
        confirmPasswordLayout.setOnVerifyFormListener(
                createVerifyListener(PasswordField.CONFIRM_NEW_PASSWORD)
        );

        // One listener is shared by all three layouts. It hides the footer while any field has
        // focus and shows it again on blur, deferred through runWhenReady until the activity is
        // available.
        if (AppConfig2.getInstance().isFooterToggleOnFocusEnabled()) {
            View.OnFocusChangeListener openCloseListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    runWhenReady(new BaseWishFragment.WishCallback<ChangePasswordActivity>() {
                        @Override
                        public void onReady(ChangePasswordActivity activity) {
                            activity.setFooterVisible(!hasFocus);
                        }
                    });
                }
            };
            oldPasswordLayout.setOnFocusChangedListener(openCloseListener);
            newPasswordLayout.setOnFocusChangedListener(openCloseListener);
            confirmPasswordLayout.setOnFocusChangedListener(openCloseListener);
        }
    }

    /**
     * Any non-empty text, including whitespace only, counts as filled.
     */
    private void onFieldChanged(PasswordField field, String newVal) {
        setFieldFilled(field, !TextUtils.isEmpty(newVal));
    }

    /**
     * Only an empty new-password field counts as an error. In that case it returns the empty-field
     * message, otherwise null, so this check never marks the old or confirm fields errored.
     */
    private String validateField(PasswordField field, String newVal) {
        boolean requiredEmpty = (field == PasswordField.NEW_PASSWORD && TextUtils.isEmpty(newVal));
        setFieldErrored(field, requiredEmpty);

        // requiredEmpty is always false when the field is the confirm field. Verifying the confirm
        // field therefore clears the new-password errored flag, for example one set earlier by a
        // mismatch.
        if (field == PasswordField.CONFIRM_NEW_PASSWORD) {
            // force new password check also
            setFieldErrored(PasswordField.NEW_PASSWORD, requiredEmpty);
        }

        return requiredEmpty ? getString(R.string.password_field_is_empty) : null;
    }

    /**
     * Example: new and confirm filled, old empty and no errored flags gives enabled. A single
     * errored flag, such as a server error on the old password, disables it.
     */
    private void updateSubmitButton() {
        boolean enabled = areNewPasswordsFilled() && !ArrayUtils.anyTrue(erroredFields);
        setSubmitButtonEnabled(enabled);
    }

    @Override
    protected void initializeLayout(View view) {
        EventTracker.EventName.IMPRESSION_CHANGE_PASSWORD_FRAGMENT.log();

        oldPasswordLayout = view.findViewById(R.id.change_password_redesign_old_password_fti_layout);
        newPasswordLayout = view.findViewById(R.id.change_password_redesign_new_password_fti_layout);
        confirmPasswordLayout = view.findViewById(R.id.change_password_redesign_confirm_new_password_fti_layout);

        oldPasswordLayout.initialize();
        newPasswordLayout.initialize();
        confirmPasswordLayout.initialize();

        setupFieldListeners();
        getContainer().refreshLayout();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.change_password_redesign_fragment;
    }

    @Override
    public void releaseResources() {
        // Do nothing.
    }

    @Override
    public void restoreResources() {
        // Do nothing.
    }

    @Override
    protected void handleSubmit() {
        AssertUtil.assertAttached(this);

        if (getView() != null) {
            getView().requestFocus();
        }

        // The comparison uses String.equals, so it is case-sensitive and whitespace counts, and a
        // null new password counts as a mismatch. Entries abc and abd, for example, put the
        // mismatch message on the new-password field, which also marks it errored and disables
        // submit until the flag is cleared.
        String newPassword = newPasswordLayout.getText();
        String confirmPassword = confirmPasswordLayout.getText();
        if (newPassword == null || !newPassword.equals(confirmPassword)) {
            EventTracker.EventName.IMPRESSION_CHANGE_PASSWORD_NOT_MATCHING.log();

            showNewPasswordError(getString(R.string.passwords_do_not_match));
            return;
        }

        // The presenter receives text read from the underlying edit texts through EditTextUtils,
        // while the comparison above used the layouts' getText.
        withMainFragment(
                new BaseWishFragment.MainFragmentCallback<BaseActivity, ChangePasswordPresenter>() {
                    @Override
                    public void onMainFragmentReady(BaseActivity activity, ChangePasswordPresenter presenter) {
                        presenter.changePassword(
                                EditTextUtils.getText(oldPasswordLayout.getEditText()),
                                EditTextUtils.getText(newPasswordLayout.getEditText())
                        );
                    }
                }
        );
    }

    /**
     * Used locally on a mismatch and by the presenter for server error code 12. The null check
     * skips it before initializeLayout has assigned the layout.
     */
    public void showNewPasswordError(final String errorMessage) {
        if (newPasswordLayout != null) {
            newPasswordLayout.setErrored(errorMessage);
            setFieldErrored(PasswordField.NEW_PASSWORD, true);
        }
    }

    public void showOldPasswordError(final String errorMessage) {
        if (oldPasswordLayout != null) {
            oldPasswordLayout.setErrored(errorMessage);
            setFieldErrored(PasswordField.OLD_PASSWORD, true);
        }
    }

    /**
     * Clears the filled flags and recomputes the button, which is then disabled because both
     * new-password flags are false. The errored flags are left as they are, and the layouts are
     * reset afterwards.
     */
    public void onPasswordChangeSuccess() {
        if (getView() != null) {
            getView().requestFocus();
        }

        // Reset the filled state and all the fields
        if (filledFields != null) {
            Arrays.fill(filledFields, false);
            updateSubmitButton();
        }
        if (oldPasswordLayout != null) {
            oldPasswordLayout.reset();
        }
        if (newPasswordLayout != null) {
            newPasswordLayout.reset();
        }
        if (confirmPasswordLayout != null) {
            confirmPasswordLayout.reset();
        }

        // The confirmation sheet is shown once the activity is available and closes itself after
        // the default delay.
        runWhenReady(new BaseWishFragment.WishCallback<ChangePasswordActivity>() {
            @Override
            public void onReady(ChangePasswordActivity activity) {
                SuccessBottomSheet successSheet = SuccessBottomSheet.create(activity);
                successSheet.setTitleText(getString(R.string.your_password_is_updated));
                successSheet.setSubtitleText(getString(R.string.please_use_your_new_password));
                successSheet.dismissAfterDefaultDelay();
                successSheet.show();
            }
        });
    }
}
