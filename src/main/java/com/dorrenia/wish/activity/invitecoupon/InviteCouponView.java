/*
 * Builds the invite content in code: a title, a message that embeds the app name, and a share
 * button that opens a share intent carrying both texts. An optional close button calls the
 * DismissListener. setup only appends views, so a repeat setup must follow reset or every view
 * appears twice.
 */
package com.dorrenia.wish.activity.invitecoupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.util2.IntentUtils;

/**
 * The invite screen's content: the invitation text and a share button that hands it to the share
 * sheet; with a close button, closing tells the DismissListener.
 */
public class InviteCouponView extends LinearLayout {
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Read when the close button is clicked, not when it is built, so it may be set before or
     * after setup. While it is null the close button does nothing.
     */
    private DismissListener dismissListener;

    public InviteCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Clears what an earlier setup built.
     */
    public void reset() {
        removeAllViews();
    }

    public void setup(boolean showCloseButton) {
        final String title = getContext().getString(R.string.invite_friends_title);
        // The app name fills the message's format argument.
        final String message = getContext().getString(R.string.invite_friends_message, getContext().getString(R.string.app_name));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        addView(titleView);
        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        addView(messageView);
        Button shareButton = new Button(getContext());
        shareButton.setText(R.string.share);
        // The share intent gets exactly the title and message shown above, since both strings are
        // captured here.
        shareButton.setOnClickListener(v -> getContext().startActivity(IntentUtils.createShareIntent(title, message)));
        addView(shareButton);
        // Without a close button the view can't trigger the DismissListener at all.
        if (showCloseButton) {
            Button closeButton = new Button(getContext());
            closeButton.setText(R.string.close);
            closeButton.setOnClickListener(v -> {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            });
            addView(closeButton);
        }
    }
}
