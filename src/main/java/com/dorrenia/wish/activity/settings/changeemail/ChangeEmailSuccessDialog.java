/*
 * Dialog confirming an email change that shows the new address and has a single button that
 * dismisses it.
 */
package com.dorrenia.wish.activity.settings.changeemail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;

public class ChangeEmailSuccessDialog<A extends BaseActivity> extends BaseDialogFragment<A> {
    /**
     * The address is stored in the fragment's arguments under "ArgNewEmail" rather than in a
     * field, and Android keeps arguments when the fragment is recreated.
     */
    public static ChangeEmailSuccessDialog newInstance(String newEmail) {
        ChangeEmailSuccessDialog changeEmailSuccessDialog = new ChangeEmailSuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ArgNewEmail", newEmail);
        changeEmailSuccessDialog.setArguments(bundle);
        return changeEmailSuccessDialog;
    }

    private String getNewEmail() {
        // Returns null when no arguments are set, and the text view then shows empty text.
        return getArguments() != null ? getArguments().getString("ArgNewEmail") : null;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.change_email_success_dialog_fragment, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.change_email_success_dialog_email)).setText(getNewEmail());
        inflate.findViewById(R.id.change_email_success_dialog_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        return inflate;
    }
}
