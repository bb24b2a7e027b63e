/*
 * Implemented by RewardsDashboardFragment, which reports a tab area of 0 and, on switchToTab,
 * moves both its tab strip and its list.
 */
package com.dorrenia.wish.activity.rewards.redesign;

import android.content.Context;

/**
 * The screen that hosts the rewards dashboard and its tabs.
 */
public interface ContinueShoppingAdapter {
    Context getContext();

    /**
     * The height the screen keeps free above the dashboard.
     */
    int getTabAreaSize();

    void switchToTab(int index, boolean animate);
}
