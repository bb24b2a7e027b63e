package com.dorrenia.wish.activity.signup.redesign;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseMainFragment;

/**
 * Main content of SignupFlowActivity: the post-signup profile steps. Once the profile update went
 * through (SignupProfileFragment), the user goes on as after any login.
 */
public class SignupFlowFragment extends BaseMainFragment<SignupFlowActivity> {

    /**
     * The steps in the order of the signup context's content pages (AbstractSignupPage reads the
     * page of a step by its ordinal).
     */
    public enum SignupStep {
        UploadProfilePhoto,
        SelectGender,
        RankFilter,
        SelectCategory,
        BirthdayPicker
    }

    @Override
    protected int getLayoutId() {
        return R.layout.signup_flow_fragment;
    }

    @Override
    public SignupFlowActivity getBaseActivity() {
        return getWishActivity();
    }

    public void onProfileUpdateSuccess() {
        runWhenReady(SignupFlowActivity::handleLoginSuccess);
    }
}
