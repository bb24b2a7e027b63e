/*
 * Hosts the cash-out screen. createIntent packs a CashoutDetails into the launching Intent, and
 * the base class pairs EngagementRewardCashOutFragment as the main fragment with
 * EngagementRewardCashOutRequests as its presenter. The fragment reads the details back through
 * getCashOutInfo, which also supplies the action-bar title.
 */
package com.dorrenia.wish.activity.engagementreward.cashout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.analytics.AnalyticsContext.AnalyticsSource;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutDetails;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.util2.IntentUtils;

public class EngagementRewardCashOutActivity extends SimpleBaseFragment {
    /**
     * Launch the screen through this method, because getCashOutInfo reads the details from the
     * same extra key.
     */
    public static Intent createIntent(Context context, CashoutDetails info) {
        Intent intent = new Intent(context, EngagementRewardCashOutActivity.class);
        intent.putExtra(EXTRA_CASH_OUT_INFO, info);
        return intent;
    }

    @Override
    public void initializeActionBarManager(ActionBarManager actionBarManager) {
        super.initializeActionBarManager(actionBarManager);
        // Primary and accent colours resolve to the same green resource, so the bar uses a single
        // colour.
        actionBarManager.setBarTheme(new BarTheme() {
            @Override
            public int getPrimaryColor(Context context) {
                return ContextCompat.getColor(context, R.color.engagement_reward_green);
            }

            @Override
            public int getAccentColor(Context context) {
                return getPrimaryColor(context);
            }
        });
        getActionBarManager().setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW);
        // Alpha 0 makes the title fully transparent while it stays set.
        getActionBarManager().setTitleAlpha(0f);
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new EngagementRewardCashOutFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new EngagementRewardCashOutRequests();
    }

    @Override
    protected void initializeActivity(Bundle instanceState) {
        super.initializeActivity(instanceState);
    }

    @Override
    public String getActionBarTitle() {
        // Falls back to the generic cash-out string when the Intent carries no details.
        return getCashOutInfo() != null ? getCashOutInfo().getTitle() : getString(R.string.cash_out);
    }

    @Override
    public AnalyticsSource getPageType() {
        return AnalyticsSource.ENGAGEMENT_REWARD_CASH_OUT_INFO;
    }

    protected CashoutDetails getCashOutInfo() {
        // Returns null when the extra is absent, and getActionBarTitle relies on that to choose
        // its fallback.
        return (CashoutDetails) IntentUtils.getParcelableExtra(getIntent(), EXTRA_CASH_OUT_INFO);
    }

    private static final String EXTRA_CASH_OUT_INFO = "ExtraCashOutInfo";
}
