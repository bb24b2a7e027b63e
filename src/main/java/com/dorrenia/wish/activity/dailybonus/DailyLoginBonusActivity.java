package com.dorrenia.wish.activity.dailybonus;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.config.Constants;

public class DailyLoginBonusActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createPresenter() {
        // The main fragment and the header presenter are created here as a pair for this screen.
        return new DailyLoginBonusFragment2();
    }

    @Override
    protected DailyLoginBonusPresenter createHeader() {
        return new DailyLoginBonusPresenter();
    }

    @Override
    public AnalyticsContext.PageType getPageType() {
        // Page type and tracking screen both report this screen as the daily login bonus.
        return AnalyticsContext.PageType.DAILY_LOGIN_BONUS;
    }

    @Override
    public Screen getTrackingType() {
        return Screen.DAILY_LOGIN_BONUS;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.daily_login_bonus);
    }

    @Override
    public String getLogName() {
        return Constants.DAILY_LOGIN_BONUS_LOG_NAME;
    }

    @Override
    public int getPageIndex() {
        // Fixed page index for this screen, returned as is.
        return 4;
    }
}
