/*
 * When activated, puts the gender page into the flow's page container. It sends the chosen gender,
 * together with the stored first and last name, to the profile presenter. Once the update
 * succeeds, it hands control to the activity's login-success handling.
 */
package com.dorrenia.wish.activity.signup.redesign;

import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;

/**
 * Main content of SignupFlowActivity: the post-signup profile steps (the gender step,
 * SignupGenderPage). Once the profile update went through (SignupProfileFragment), the user goes
 * on as after any login.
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

    @Override
    protected void onActivate() {
        withActivity(activity -> {
            // The page is added only once the activity is available, since the page is built with
            // it.
            FrameLayout pages = findMainView(R.id.signup_flow_fragment_pages);
            SignupGenderPage page = new SignupGenderPage(activity, this);
            pages.addView(page);
            // The step has nothing to load.
            page.markLoadingComplete();
        });
    }

    /** The user's name as signed up, with the gender picked (0 female, 1 male). */
    public void updateGender(int gender) {
        ProfileDataCenter profile = ProfileDataCenter.getInstance();
        // The cast fixes which presenter type the callback receives; the first and last name are
        // read at the moment the footer button fires.
        withMainFragment((BaseWishFragment.MainFragmentCallback<SignupFlowActivity, SignupProfileFragment>) (activity, presenter) ->
                presenter.updateProfileBasic(profile.getFirstName(), profile.getLastName(), null, gender, false));
    }

    public void onProfileUpdateSuccess() {
        // The activity method is passed as a reference, and runWhenReady invokes it with the
        // activity.
        runWhenReady(SignupFlowActivity::handleLoginSuccess);
    }
}
