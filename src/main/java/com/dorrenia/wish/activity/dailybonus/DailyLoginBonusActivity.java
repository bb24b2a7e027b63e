/*
 * Activity shell for the daily login bonus page. The base activity gets its main fragment and
 * presenter from the two factory methods. It reads the analytics source, impression screen, action
 * bar title and navigation index from the other overrides; each returns a fixed value.
 */
package com.dorrenia.wish.activity.dailybonus;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.config.Constants;

public class DailyLoginBonusActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new DailyLoginBonusFragment2();
    }

    @Override
    protected DailyLoginBonusPresenter createPresenter() {
        return new DailyLoginBonusPresenter();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getPageType() {
        return AnalyticsContext.AnalyticsSource.DAILY_LOGIN_BONUS;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.DAILY_LOGIN_BONUS;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.daily_login_bonus);
    }

    public String getLogName() {
        return Constants.DAILY_LOGIN_BONUS_LOG_NAME;
    }

    /**
     * Navigation index is the constant 4 rather than being derived from any state.
     */
    @Override
    public int getNavigationIndex() {
        return 4;
    }
}
