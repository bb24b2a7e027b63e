/*
 * A dialog fragment showing how long a cart item's or saved item's price lasts. The static create
 * methods take the CountdownTimerSpec from the item and store it as a parcelable argument.
 * createContentView reads it back and builds a centred column with a title line and a
 * TimerTextView running that countdown. Keeping the spec in the arguments lets it be read again
 * when the framework recreates the fragment.
 */
package com.dorrenia.wish.dialog.counter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.SavedCartItem;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.model.CountdownTimerSpec;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;
import com.dorrenia.wish.util.ViewExtensionsKt;

/**
 * Shows how long a cart item's price lasts: its countdown, large, with the countdown's own text.
 */
public class CartCounter<A extends BaseActivity> extends BaseDialogFragment<A> {
    private static final String ARG_COUNTDOWN = "ArgCountdown";

    /**
     * Null when the item has no countdown.
     */
    public static CartCounter<BaseActivity> create(CartItem item) {
        return create(item.getCountdownSpec());
    }

    /**
     * The same for a saved-for-later item.
     */
    public static CartCounter<BaseActivity> create(SavedCartItem item) {
        return create(item.getCountdown());
    }

    private static CartCounter<BaseActivity> create(CountdownTimerSpec countdown) {
        // An item without a countdown gets no dialog, so callers must check for null before
        // showing it.
        if (countdown == null) {
            return null;
        }
        CartCounter<BaseActivity> counter = new CartCounter<>();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COUNTDOWN, countdown);
        counter.setArguments(args);
        return counter;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments are tolerated. The countdown is then null and the default title is
        // used.
        CountdownTimerSpec countdown = getArguments() == null ? null : getArguments().getParcelable(ARG_COUNTDOWN);
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        content.setPadding(padding, padding, padding, padding);

        ThemedTextView title = new ThemedTextView(inflater.getContext());
        // The countdown's prefix text replaces R.string.cart_counter_title only when it is
        // present.
        title.setText(countdown != null && countdown.getPrefixText() != null
                ? countdown.getPrefixText() : getString(R.string.cart_counter_title));
        content.addView(title);

        TimerTextView timer = new TimerTextView(inflater.getContext());
        // setCountdownTimer is a Kotlin extension function, called from Java as a static helper
        // with the view as its first argument.
        ViewExtensionsKt.setCountdownTimer(timer, countdown);
        content.addView(timer);
        return content;
    }
}
