/*
 * Configures the free-gift signup screen. It hides the action bar, its items and the cart button,
 * and reports the free-gift analytics source and impression screen. It supplies
 * SignupFreeGiftFragment2 as the main fragment and SignupFreeGiftFragment as the presenter. Launch
 * details come from intent extras through the getters at the end.
 */
package com.dorrenia.wish.activity.signup.freegift;

import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.api.service.commerce.LoginRequest;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.util2.IntentUtils;

public class SignupFreeGiftActivity extends SimpleBaseFragment {
    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.SIGNUP_FREE_GIFT;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.FREE_GIFT;
    }

    @Override
    protected boolean showsActionBarItems() {
        return false;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new SignupFreeGiftFragment2();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new SignupFreeGiftFragment();
    }

    @Override
    protected boolean isLaunchedExternally() {
        // Counts as launched externally only when the notification extra is set, so a plain launch
        // is treated as internal.
        return isStartedFromNotification();
    }

    @Override
    protected boolean shouldShowCartButton() {
        return false;
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    /**
     * The entry point the signup cart request names: this screen's analytics source (the mystery
     * box screen has its own).
     */
    public String getSignupSource() {
        return getAnalyticsSource().toString();
    }

    public LoginRequest.SignupFlowContext getSignupFlowContext() {
        // The cast requires the extra, when present, to be a SignupFlowContext, or a
        // ClassCastException is thrown.
        return (LoginRequest.SignupFlowContext) IntentUtils.getParcelableExtra(getIntent(),
                "ArgSignupFlowContext");
    }

    public boolean isStartedForReturningUser() {
        // An intent without this extra reads as false, meaning not a returning user.
        return getIntent().getBooleanExtra("ArgStartedForReturningUser",
                false);
    }

    public boolean isStartedFromNotification() {
        // The key must match exactly the one the launching intent sets, since a mismatch silently
        // reads as false.
        return getIntent().getBooleanExtra("ArgStartedFomNotification", false);
    }
}
