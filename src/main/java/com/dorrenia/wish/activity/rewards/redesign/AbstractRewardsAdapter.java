/*
 * Holds a replaceable list of redeemable rewards for a list adapter, reporting zero rows and a
 * null item while no list is set; subclasses supply the row views and IDs.
 */
package com.dorrenia.wish.activity.rewards.redesign;

import android.widget.BaseAdapter;

import com.dorrenia.wish.model.RedeemableReward;

import java.util.List;

public abstract class AbstractRewardsAdapter extends BaseAdapter {
    private List<RedeemableReward> items;

    @Override
    public RedeemableReward getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    public void setItems(final List<RedeemableReward> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }
}
