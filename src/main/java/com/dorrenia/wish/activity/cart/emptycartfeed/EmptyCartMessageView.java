/*
 * Shows the empty-cart message: a full-width vertical block with a grey background and an icon
 * above the message text. It is inflated from a layout, which is why only the attribute-taking
 * constructors exist. A tap on its title sends the user home through the fragment.
 */
package com.dorrenia.wish.activity.cart.emptycartfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.databinding.EmptyCartMessageBinding;

public class EmptyCartMessageView extends LinearLayout {
    private EmptyCartMessageBinding binding;

    public EmptyCartMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyCartMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Attaches the inflated layout to this view itself, so its children become this
        // LinearLayout's children.
        binding = EmptyCartMessageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.gray7));
        // Only the top gets padding (the thirty-six dimension); the other three sides use the zero
        // dimension.
        setPadding(getResources().getDimensionPixelSize(R.dimen.zero_padding),
                getResources().getDimensionPixelSize(R.dimen.thirty_six_padding),
                getResources().getDimensionPixelSize(R.dimen.zero_padding),
                getResources().getDimensionPixelSize(R.dimen.zero_padding));

        binding.messageText.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.sixteen_padding));
        // The icon is drawn above the text, separated by the sixteen padding.
        binding.messageText.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.drawable.cart_empty_state_icon_56),
                null, null);
    }

    /**
     * Must be called before the title reacts to taps. It logs the same continue-shopping event as
     * the fragment's browse button, then goes home once the fragment is ready.
     */
    public void setup(final EmptyCartFeedFragment fragment) {
        binding.titleText.setOnClickListener(v -> {
            EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_EMPTY_CART_CONTINUE_SHOPPING);
            fragment.runWhenReady(BaseActivity::goHome);
        });
    }
}
