/*
 * The reset-key button on the change-phone-number screen. A tap switches it to a loading mode and
 * asks the ChangePhoneNumberPresenter for a key. The answer returns through handleResetKey, which
 * restores the button and has the presenter show the key, or the error text when no key came back.
 * handleResetKeyError only restores the button.
 */
package com.dorrenia.wish.activity.settings.changephonenumber;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.ui.button.ToggleLoadingButton;

/**
 * The change-phone-number screen: its button asks ChangePhoneNumberPresenter for a reset key,
 * which is then shown in a dialog (or the error text when there is none).
 */
public class PhoneNumberPresenter<A extends BaseActivity> extends BaseMainFragment<A> {
    private GetResetKeyButton resetKeyButton;

    @Override
    protected int getLayoutId() {
        return R.layout.change_phone_number_fragment;
    }

    @Override
    protected void onActivate() {
        resetKeyButton = findMainView(R.id.change_phone_number_reset_key_button);
        resetKeyButton.setText(getString(R.string.get_reset_key));
        resetKeyButton.setOnFollowButtonClickListener((ToggleLoadingButton.FollowButtonClickListener) (view, checked) -> {
            // The loading mode stays until one of the two handle methods below sets it back.
            resetKeyButton.setButtonMode(ToggleLoadingButton.ButtonMode.UnselectedLoading);
            withMainFragment((BaseActivity activity, ChangePhoneNumberPresenter presenter) -> presenter.requestResetKey());
        });
    }

    public void handleResetKey(final String resetKey, final String errorText) {
        resetKeyButton.setButtonMode(ToggleLoadingButton.ButtonMode.Unselected);
        withMainFragment((BaseActivity activity, ChangePhoneNumberPresenter presenter) ->
                presenter.showResetKeyResult(resetKey != null ? resetKey : errorText, null));
    }

    public void handleResetKeyError() {
        // Only the button is reset here; no message is shown.
        resetKeyButton.setButtonMode(ToggleLoadingButton.ButtonMode.Unselected);
    }
}
