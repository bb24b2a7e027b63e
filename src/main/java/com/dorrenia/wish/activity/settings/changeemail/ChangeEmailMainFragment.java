/*
 * Builds the change-email form in code: a new-address field, a password field, a hidden red error
 * line and a submit button. submit checks the input locally, showing the first problem in the
 * error line, and only passes valid input to the ChangeEmailFragment presenter. The presenter
 * calls back into showErrorMessage for a server error, or into handleEmailChanged, which clears
 * the form and shows ChangeEmailSuccessDialog.
 */
package com.dorrenia.wish.activity.settings.changeemail;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.ui.button.ThemedButton;

/**
 * The change-email form: the new address and the account password go to ChangeEmailFragment; a
 * server error shows under the form, a success in ChangeEmailSuccessDialog.
 */
public class ChangeEmailMainFragment extends BaseMainFragment<ChangeEmailActivity> {
    private EditText emailInput;
    private EditText passwordInput;
    private TextView errorView;

    @Override
    protected int getLayoutId() {
        // The form is built in onCreateView, which does not call super, so no layout resource is
        // named.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LinearLayout form = new LinearLayout(layoutInflater.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        form.setPadding(padding, padding, padding, padding);

        emailInput = new EditText(layoutInflater.getContext());
        emailInput.setHint(R.string.new_email);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        form.addView(emailInput);

        passwordInput = new EditText(layoutInflater.getContext());
        passwordInput.setHint(R.string.current_password);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(passwordInput);

        errorView = new TextView(layoutInflater.getContext());
        errorView.setTextColor(getResources().getColor(R.color.red));
        errorView.setVisibility(View.GONE);
        form.addView(errorView);

        ThemedButton submit = new ThemedButton(layoutInflater.getContext());
        submit.setText(R.string.change_email);
        submit.setOnClickListener(v -> submit());
        form.addView(submit);
        return form;
    }

    private void submit() {
        final String email = emailInput.getText().toString().trim();
        final String password = passwordInput.getText().toString();
        // Checks run in a fixed order (empty email, then address format, then empty password), and
        // only the first failure is shown.
        if (TextUtils.isEmpty(email)) {
            showErrorMessage(getString(R.string.please_enter_email));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showErrorMessage(getString(R.string.invalid_email_error));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showErrorMessage(getString(R.string.password_field_is_empty));
            return;
        }
        // Hides any earlier error before the request goes out; a new error from the presenter
        // shows it again.
        errorView.setVisibility(View.GONE);
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, ChangeEmailFragment>)
                (activity, presenter) -> presenter.changeEmail(email, password));
    }

    /**
     * Used both by the local checks and by the presenter for server errors; the message stays
     * visible until the next valid submit or a success.
     */
    public void showErrorMessage(String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    public void handleEmailChanged(String newEmail) {
        // Clears both fields, so the password does not remain on screen after the change.
        emailInput.setText(null);
        passwordInput.setText(null);
        errorView.setVisibility(View.GONE);
        // runWhenReady defers the dialog until an activity is available to show it.
        runWhenReady(activity -> activity.showDialog(ChangeEmailSuccessDialog.newInstance(newEmail)));
    }

    @Override
    protected void onActivate() {
    }

    @Override
    public void pauseLoading() {
    }

    @Override
    public void resumeLoading() {
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }
}
