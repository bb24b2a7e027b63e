/*
 * Full-screen host activity for the signup flow, with a back arrow and a non-collapsing action
 * bar. It pairs a SignupFlowFragment as main content with a SignupProfileFragment presenter that
 * sends profile updates. It also exposes the signup flow context passed in its launching intent.
 */
package com.dorrenia.wish.activity.signup.redesign;

import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.api.service.commerce.LoginRequest;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.util2.IntentUtils;

public class SignupFlowActivity extends SimpleBaseFragment {
    @Override
    public void initializeActionBarManager(ActionBarManager actionBarManager) {
        super.initializeActionBarManager(actionBarManager);
        // Back arrow, default theme and a fixed bar: the bar stays visible across every signup
        // step.
        actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW);
        actionBarManager.setBarTheme(BarTheme.createDefault());
        actionBarManager.setCollapsible(false);
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.SIGNUP_UPDATE_PROFILE;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.GENDER_SELECTION;
    }

    protected boolean isDrawerActivity() {
        return false;
    }

    /**
     * Reads the parcelable from the intent on every call and never caches it; returns whatever the
     * extra holds, which may be null when the intent lacks the key.
     */
    public LoginRequest.SignupFlowContext getSignupFlowContext() {
        return (LoginRequest.SignupFlowContext) IntentUtils.getParcelableExtra(getIntent(), "ArgSignupFlowContext");
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new SignupFlowFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new SignupProfileFragment();
    }

    /**
     * Declared final so subclasses cannot leave full-screen mode.
     */
    @Override
    public final boolean isFullScreenActivity() {
        return true;
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }
}
