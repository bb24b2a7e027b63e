/*
 * Adapter for the rewards tab list that shows each redeemable reward in a RewardsRowItem. It
 * relies on the base class for the list and count, builds new rows from the host's context and
 * passes every row the same selection listener. Its title labels the tab.
 */
package com.dorrenia.wish.activity.rewards.redesign;

import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.model.RedeemableReward;
import com.dorrenia.wish.ui.listview.ListViewTabStrip;

public class RewardItemsRedesign extends AbstractRewardsAdapter implements ListViewTabStrip.TabTitleProvider {
    private final ContinueShoppingAdapter host;
    private OnRewardSelectedListener listener;
    private final String title;

    public RewardItemsRedesign(final ContinueShoppingAdapter host, final String title) {
        this.host = host;
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setListener(final OnRewardSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the ID, so IDs change when the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, final View paramView, final ViewGroup paramViewGroup) {
        RewardsRowItem rowItem;
        // A recycled view is reused only if it is a RewardsRowItem; any other view is replaced by
        // a new row.
        if (paramView != null && paramView instanceof RewardsRowItem) {
            rowItem = (RewardsRowItem) paramView;
        } else {
            rowItem = new RewardsRowItem(host.getContext());
        }

        // The listener is null until setListener is called, and rows built before then keep that
        // null until they are rebound.
        rowItem.setup(getItem(position), listener);
        return rowItem;
    }

    public interface OnRewardSelectedListener {
        void onRewardSelected(final RedeemableReward reward);
    }
}
