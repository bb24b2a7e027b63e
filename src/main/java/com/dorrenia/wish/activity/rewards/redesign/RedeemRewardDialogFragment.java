/*
 * Shows a confirmation dialog for one redeemable reward passed in through the fragment arguments.
 * Its content view shows the reward's row, title, description and button labels. Redeem waits
 * until the activity and the main rewards fragment are available, logs the click, asks that
 * fragment to redeem the reward and then closes the dialog. Cancel logs the click and closes.
 */
package com.dorrenia.wish.activity.rewards.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.RedeemableReward;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class RedeemRewardDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    private RedeemableReward reward;

    private RewardsRowItem rowItem;
    private ThemedTextView titleView;
    private ThemedTextView descriptionView;
    private ThemedButton redeemButton;
    private ThemedTextView cancelButton;

    /**
     * The reward is stored as a parcelable under the same key that createContentView reads back.
     */
    public static RedeemRewardDialogFragment<BaseActivity> newInstance(final RedeemableReward reward) {
        final RedeemRewardDialogFragment<BaseActivity> fragment = new RedeemRewardDialogFragment<>();
        final Bundle args = new Bundle();
        args.putParcelable("ArgumentRedeemableReward", reward);
        fragment.setArguments(args);
        return fragment;
    }

    private void onCancelRedeemClicked() {
        EventTracker.logEvent(EventTracker.EventName.CLICK_REWARDS_CANCEL_REDEEM);
        dismissDialog();
    }

    /**
     * The callback runs only when runWithActivityState hands it the activity and a
     * RewardsFragment, and the dialog closes only after the redeem request is made.
     */
    private void redeemReward(final int index) {
        runWithActivityState(new BaseWishFragment.MainFragmentCallback<BaseActivity, RewardsFragment>() {
            @Override
            public void onMainFragmentReady(final BaseActivity mainActivity, final RewardsFragment mainFragment) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_REWARDS_REDEEM_REWARD);
                mainFragment.redeemReward(index);
                dismissDialog();
            }
        });
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        reward = getArguments().getParcelable("ArgumentRedeemableReward");

        // Without a reward in the arguments no content view is built.
        if (reward == null) {
            return null;
        }

        View rootView = inflater.inflate(R.layout.redeem_reward_dialog_fragment, container, false);
        rowItem = rootView.findViewById(R.id.redeem_reward_dialog_row_item);
        // The row in the dialog gets no selection listener.
        rowItem.setup(reward, null);
        titleView = rootView.findViewById(R.id.redeem_reward_dialog_title);
        descriptionView = rootView.findViewById(R.id.redeem_reward_dialog_description);
        redeemButton = rootView.findViewById(R.id.redeem_reward_dialog_redeem_button);
        cancelButton = rootView.findViewById(R.id.redeem_reward_dialog_cancel_redeem_button);

        titleView.setText(reward.getTitle());
        descriptionView.setText(reward.getDescription());
        redeemButton.setText(reward.getRedeemButtonText());
        cancelButton.setText(reward.getCancelButtonText());

        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The reward's ID is what redeemReward receives as its index.
                redeemReward(reward.getRewardId());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onCancelRedeemClicked();
            }
        });

        return rootView;
    }
}
