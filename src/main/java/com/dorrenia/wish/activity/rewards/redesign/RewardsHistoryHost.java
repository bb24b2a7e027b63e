/*
 * Implemented by RewardsDashboardFragment, whose openRewardTab moves both the list and the tab
 * strip to the given coupon tab.
 */
package com.dorrenia.wish.activity.rewards.redesign;

import android.content.Context;
import android.content.res.Resources;

/**
 * The screen that hosts the points history; a redeemed reward's row opens its coupon tab.
 */
public interface RewardsHistoryHost {
    Context getContext();

    Resources getResources();

    void openRewardTab(int index);
}
