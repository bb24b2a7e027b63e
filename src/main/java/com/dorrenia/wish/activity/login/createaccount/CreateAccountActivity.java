/*
 * Hosts the sign-up screen: it creates CreateAccountFragment and its presenter, opts out of the
 * base activity's authentication requirement, and exposes the launching intent's extras for the
 * fragment and presenter to read. Those extras are the grid images, slideshow products, coupon,
 * localization spec and pre-login intent. It also picks the first form step from the app config.
 * After a successful login it either opens the pre-login intent or leaves the outcome to the base
 * class. SignInActivity reuses all of this with a different first step.
 */
package com.dorrenia.wish.activity.login.createaccount;

import android.content.Intent;

import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.model.CouponInfo;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.LoginHeaderData;
import com.dorrenia.wish.model.SignupLocalizationSpec;
import com.dorrenia.wish.util2.IntentUtils;

import java.util.ArrayList;

/**
 * The sign-up landing screen a logged-out user starts on: CreateAccountFragment with its
 * presenter. The product images of its header come with the launching intent.
 */
public class CreateAccountActivity extends SimpleBaseFragment {
    /**
     * Static, so the value is shared by every instance of this screen and its subclasses and lasts
     * for the life of the process.
     */
    private static boolean autoSignIn = true;

    /**
     * Whether the screen may sign in with a saved credential on its own; turned off once the
     * user picks a sign-in flow by hand.
     */
    public static void setAutoSignIn(boolean autoSignIn) {
        CreateAccountActivity.autoSignIn = autoSignIn;
    }

    @Override
    protected boolean requiresAuthentication() {
        // Returns false so the screen opens without a session, since a logged-out user lands here.
        return false;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new CreateAccountFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new CreateAccountPresenter();
    }

    /**
     * The form's first step: the email alone with the multi-step sign-up, else every field.
     */
    public CreateAccountFragment.LoginStep getFirstLoginStep() {
        return AppConfig2.getInstance().shouldShowMultiStepSignup()
                ? CreateAccountFragment.LoginStep.EMAIL : CreateAccountFragment.LoginStep.ALL;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<ImageSource> getProductGridProducts() {
        // Unchecked cast of a serializable extra; null when the intent carries none.
        return (ArrayList<ImageSource>) getIntent().getSerializableExtra("ProductGridProducts");
    }

    public ArrayList<LoginHeaderData> getSlideshowProducts() {
        // Null when the intent carries no slideshow list.
        return getIntent().getParcelableArrayListExtra("ExtraSlideshowProducts");
    }

    /**
     * The coupon whose countdown the screen shows, when the launching intent carries one.
     */
    public CouponInfo getCouponInfo() {
        return (CouponInfo) IntentUtils.getParcelableExtra(getIntent(), "ExtraCouponInfo");
    }

    /**
     * The country greeting and flag of the sign-up header, when the launching intent carries one.
     */
    public SignupLocalizationSpec getSignupLocalizationSpec() {
        return (SignupLocalizationSpec) IntentUtils.getParcelableExtra(getIntent(), "ExtraSignupLocalizationSpec");
    }

    /**
     * No saved credential came within the wait: the spinner goes and the form is shown.
     */
    public void onCredentialTimeout() {
        hideLoadingSpinner();
        // If the main fragment isn't a CreateAccountFragment, only the spinner is hidden.
        BaseMainFragment fragment = findMainFragmentByTag(FRAGMENT_TAG_MAIN_CONTENT);
        if (fragment instanceof CreateAccountFragment) {
            ((CreateAccountFragment) fragment).refreshFormIfNeeded();
        }
    }

    /**
     * The intent the user was headed for before the login was asked for; it is opened after the
     * login instead of the feed.
     */
    public Intent getPreLoginIntent() {
        return (Intent) IntentUtils.getParcelableExtra(getIntent(), "ExtraPreLoginIntent");
    }

    @Override
    public void handleLoginSuccess() {
        Intent preLoginIntent = getPreLoginIntent();
        // When this activity was started for a result, its caller is waiting for that result, so
        // the base handling runs and the pre-login intent is ignored.
        if (preLoginIntent != null && getCallingActivity() == null) {
            startActivity(preLoginIntent);
            // Finishing takes the login screen off the back stack under the screen that was just
            // opened.
            finish();
        } else {
            super.handleLoginSuccess();
        }
    }
}
