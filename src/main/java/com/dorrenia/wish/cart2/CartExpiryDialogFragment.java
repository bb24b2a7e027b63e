/*
 * Shows a dialog about one cart item: its image, title, message, an optional live countdown, and
 * an OK button that dismisses it. newInstance stores the item in the fragment arguments under
 * "ArgumentCartItem", and createContentView reads it back under the same key. The countdown
 * started in createContentView is stopped in onStop. The dialog reports itself as not cancelable,
 * and its width is a fraction of the screen width.
 */
package com.dorrenia.wish.cart2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.CountdownTimerView;
import com.dorrenia.wish.util2.ScreenUtil;

public class CartExpiryDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    /**
     * Set only when the item has an expiry; it stays null otherwise, which onStop checks.
     */
    private CountdownTimerView timerView;

    public static CartExpiryDialogFragment<BaseActivity> newInstance(CartExpiryItem cartItem) {
        Bundle args = new Bundle();
        // This key must match the one read in createContentView.
        args.putParcelable("ArgumentCartItem", cartItem);

        CartExpiryDialogFragment<BaseActivity> frag = new CartExpiryDialogFragment<>();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects the arguments built by newInstance; if no item is stored it returns null without
        // inflating anything.
        final CartExpiryItem cartItem = getArguments().getParcelable("ArgumentCartItem");
        if (cartItem == null) {
            return null;
        }

        View content = inflater.inflate(R.layout.cart_expiry_dialog_fragment, container, false);
        NetworkImageView image = (NetworkImageView) content.findViewById(R.id.cart_expiry_dialog_image);
        image.setImage(cartItem.getImage());

        ThemedTextView title = (ThemedTextView) content.findViewById(R.id.cart_expiry_dialog_title);
        title.setText(cartItem.getExpiryInfo().getTitle());

        ThemedTextView message = (ThemedTextView) content.findViewById(R.id.cart_expiry_dialog_message);
        message.setText(cartItem.getExpiryInfo().getMessage());

        LinearLayout timerContainer = (LinearLayout) content.findViewById(R.id.cart_expiry_dialog_timer_container);
        if (cartItem.getExpiryInfo().getExpiry() != null) {
            timerContainer.setVisibility(View.VISIBLE);
            // A fresh timer is created on every call. removeAllViews below ensures the container
            // holds only this one.
            timerView = new CountdownTimerView(requireContext());
            // Arguments are the expiry, the timer height in pixels, and the two colors secondary
            // and white.
            timerView.setCountdown(cartItem.getExpiryInfo().getExpiry(), getResources().getDimensionPixelSize(R.dimen.cart_expiry_dialog_fragment_timer_height), getResources().getColor(R.color.secondary), getResources().getColor(R.color.white));
            timerView.startTimer();

            timerContainer.removeAllViews();
            timerContainer.addView(timerView);
        } else {
            timerContainer.setVisibility(View.GONE);
        }

        ThemedTextView ok = (ThemedTextView) content.findViewById(R.id.cart_expiry_dialog_ok);
        ok.setText(cartItem.getExpiryInfo().getButtonText());
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        return content;
    }

    @Override
    public boolean isCancelable() {
        // Always false, leaving the OK button's dismissDialog as the close path this class
        // provides.
        return false;
    }

    @Override
    public int getDialogWidth() {
        int screenWidth = ScreenUtil.getScreenWidth(requireContext());
        // getFraction with base 1 returns the raw fraction. For example, 0.9 on a 1080 px screen
        // gives 972 px, with the int cast truncating any remainder.
        return (int) (screenWidth * getResources().getFraction(R.fraction.dialog_min_width_major, 1, 1));
    }

    @Override
    public void onStop() {
        super.onStop();

        if (timerView != null) {
            // Stops the countdown ticking once the fragment is no longer visible.
            timerView.stopTimer();
        }
    }
}
