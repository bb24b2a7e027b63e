/*
 * A vertical row of title and description, padded on every side. setup, also reached through
 * bindReward, fills the texts again and replaces the click handling on every call. This lets the
 * row be reused for another reward.
 */
package com.dorrenia.wish.activity.rewards.redesign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.RedeemableReward;

/**
 * One reward: its title and description; a tap hands it to the listener, when there is one.
 */
public class RewardsRowItem extends LinearLayout {
    private final TextView titleView;
    private final TextView descriptionView;

    public RewardsRowItem(Context context) {
        this(context, null);
    }

    public RewardsRowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        addView(titleView);
        addView(descriptionView);
    }

    /**
     * Same as setup; both names lead to the one binding.
     */
    public void bindReward(RedeemableReward reward, RewardItemsRedesign.OnRewardSelectedListener listener) {
        setup(reward, listener);
    }

    public void setup(final RedeemableReward reward, final RewardItemsRedesign.OnRewardSelectedListener listener) {
        titleView.setText(reward.getTitle());
        descriptionView.setText(reward.getDescription());
        if (listener != null) {
            // The reward is captured on each bind, so a reused row reports its current reward.
            setOnClickListener(v -> listener.onRewardSelected(reward));
        } else {
            setOnClickListener(null);
            // Must come after setOnClickListener(null), because setting a click listener, even
            // null, makes a view clickable again.
            setClickable(false);
        }
    }
}
