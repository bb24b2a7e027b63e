/*
 * Hosts the rewards dashboard, with RewardsDashboardFragment as its content and RewardsFragment as
 * its presenter. Despite its name, RewardsFragment loads the data and hands it to the dashboard.
 */
package com.dorrenia.wish.activity.rewards;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.rewards.redesign.RewardsDashboardFragment;
import com.dorrenia.wish.activity.rewards.redesign.RewardsFragment;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

/**
 * The rewards dashboard: the user's points, the coupons they can redeem or have used, and their
 * points history.
 */
public class RewardsActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new RewardsDashboardFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new RewardsFragment();
    }

    @Override
    public String getActionBarTitle() {
        // The action bar always shows the rewards string.
        return getString(R.string.rewards);
    }
}
