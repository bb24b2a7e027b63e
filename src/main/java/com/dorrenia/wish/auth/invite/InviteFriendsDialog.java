/*
 * Builds the dialog's content in code rather than from a layout: a vertical column, centered
 * horizontally and padded with sixteen_padding on all four sides, holding a themed title and a
 * themed share button. Tapping the button formats the invitation message with the app's name,
 * passes the title and message to the hosting activity's share method, and then dismisses the
 * dialog.
 */
package com.dorrenia.wish.auth.invite;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The invite-friends popup: a title and a share button that hands the app's invitation to the
 * system share sheet.
 */
public class InviteFriendsDialog<A extends BaseActivity> extends BaseDialogFragment<A> {
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        content.setPadding(padding, padding, padding, padding);

        ThemedTextView title = new ThemedTextView(inflater.getContext());
        title.setText(R.string.invite_friends_title);
        content.addView(title);

        ThemedButton share = new ThemedButton(inflater.getContext());
        share.setText(R.string.share);
        // The activity can be gone by the time of the tap, so sharing is skipped when
        // getWishActivity returns null; the dialog is dismissed either way.
        share.setOnClickListener(v -> {
            A activity = getWishActivity();
            if (activity != null) {
                String appName = getString(R.string.app_name);
                // invite_friends_message is formatted with the app name as its only argument.
                activity.share(getString(R.string.invite_friends_title), getString(R.string.invite_friends_message, appName));
            }
            dismissDialog();
        });
        content.addView(share);
        return content;
    }
}
