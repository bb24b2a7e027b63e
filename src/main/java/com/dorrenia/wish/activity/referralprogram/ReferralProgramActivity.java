/*
 * The activity for the referral program screen. It pairs ReferralProgramPresenter with
 * ReferralProgramFragment, reports the REFERRAL_PROGRAM impression and registers its menu key and
 * navigation slot. The static createIntent methods send callers either here or to the earnings
 * center, depending on config and a force flag. redirectToEarningsCenter forwards the source deep
 * link, marks the redirect as forced and finishes this screen.
 */
package com.dorrenia.wish.activity.referralprogram;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.engagementreward.earningscenter.EarningsCenterActivity;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.auth.menu.MenuFragment;
import com.dorrenia.wish.data.config.AppConfig2;

public class ReferralProgramActivity extends BaseActivity2 {
    @Override
    protected MainPresenter createPresenter() {
        return new ReferralProgramPresenter();
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new ReferralProgramFragment();
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.REFERRAL_PROGRAM;
    }

    @Override
    public String getMenuKey() {
        return MenuFragment.MENU_KEY_REFERRAL_PROGRAM;
    }

    @Override
    public int getNavigationIndex() {
        return 4;
    }

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * Returns this activity only when the flag is false and config says the earnings center is
     * hidden. For example, flag false and config false opens the referral program. Flag true, or
     * config true, opens EarningsCenterActivity.
     */
    public static Intent createIntent(Context context, boolean isForegroundCheckForRedirect) {
        if (!isForegroundCheckForRedirect && !AppConfig2.getInstance().shouldShowEarningsCenter()) {
            return new Intent(context, ReferralProgramActivity.class);
        }
        return new Intent(context, EarningsCenterActivity.class);
    }

    @Override
    public void initializeActionBarManager(ActionBarManager actionBarManager) {
        super.initializeActionBarManager(actionBarManager);
        actionBarManager.setBarTheme(new BarTheme() {
                @Override
                public int getPrimaryColor(Context context) {
                    // A primary color of 0 is fully transparent in Android's ARGB ints, so the bar
                    // takes on no color of its own.
                    return 0;
                }
            });
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(WishApplication.getInstance(), R.color.gray7);
    }

    protected void redirectToEarningsCenter() {
        Intent intent = new Intent(ReferralProgramActivity.this, EarningsCenterActivity.class);
        // The source deep link is copied only when one exists, so the earnings center never
        // receives a null extra.
        String deepLinkUri = getIntent().getStringExtra("ExtraSourceDeeplinkUri");
        if (deepLinkUri != null) {
            intent.putExtra("ExtraSourceDeeplinkUri", deepLinkUri);
        }
        // The new screen gets the forced flag, and the current activity finishes right after, so
        // Back does not return to the referral screen.
        intent.putExtra("ExtraForceForegroundCheckForRedirect", true);
        ReferralProgramActivity.this.startActivity(intent);
        finish();
    }
}
