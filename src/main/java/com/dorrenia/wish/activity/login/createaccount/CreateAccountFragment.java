/*
 * Runs the create-account screen. On activation it binds views and reads the remembered user from
 * preferences, then shows either a relogin panel for that user or the signup form. Form
 * submissions come back through onLoginModeSelectedCallback. Email submissions walk a step machine
 * held in currentStep, which updateStepUi renders and goBackStep rewinds; Facebook and Google
 * start authentication at once. Each login path has two implementations chosen by useNewAuthFlow:
 * observing AuthenticationManager results, or calling the MainPresenter with a failure listener.
 * Errors that report an existing account open SignInActivity with the error text and email
 * prefilled.
 */
package com.dorrenia.wish.activity.login.createaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.LoginResultHandler;
import com.dorrenia.wish.activity.login.header.LoginHeaderView;
import com.dorrenia.wish.activity.login.signin.SignInActivity;
import com.dorrenia.wish.activity.termspolicy.TermsPolicyTextView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.LoginRequest;
import com.dorrenia.wish.api.service.LoginApi;
import com.dorrenia.wish.api.service.LoginMode;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.authentication.AuthenticationLogger;
import com.dorrenia.wish.authentication.AuthenticationManager;
import com.dorrenia.wish.authentication.LoginErrorContext;
import com.dorrenia.wish.authentication.LoginResult;
import com.dorrenia.wish.authentication.login.CredentialMappers;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.model.CouponInfo;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.LoginHeaderData;
import com.dorrenia.wish.model.SignupLocalizationSpec;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.shoppingparty.ErrorTracking.AuthFailure;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.ReleasableImage;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;
import com.dorrenia.wish.util2.AssertUtil;
import com.dorrenia.wish.util2.CountryFlags;
import com.dorrenia.wish.util2.DeviceUtil;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.util2.PreferenceStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements ImageLifecycle so the host can pause and resume the header, slideshow and profile
 * images. Implements FormCallback so the form view reports the chosen login mode here. Most view
 * fields are first assigned in onActivate or loadProfileImage and are null before onActivate has
 * run.
 */
public class CreateAccountFragment extends BaseMainFragment<CreateAccountActivity> implements ImageLifecycle, CreateAccountFormView.FormCallback {
    private CreateAccountFormView formView;

    /**
     * True when a remembered user name exists, that user is not marked deleted, and no account
     * change has been recorded. It is computed in loadUserState and recomputed in
     * refreshLoginLayout. It picks the relogin panel over the signup form, turns
     * refreshFormIfNeeded into a no-op, and decides the terms-policy layout.
     */
    private boolean showRelogin;
    private ScrollView reloginContainer;
    private ScrollView contentContainer;
    private Space reloginFooterSpace;
    private Space signupFooterSpace;

    private RelativeLayout signupSignInHeader;
    private LinearLayout secondScreenHeader;
    private TermsPolicyTextView signInTermsPolicy;
    private TermsPolicyTextView loginTermsPolicy;
    private TermsPolicyTextView commonTermsPolicy;
    private AutoReleasableImageView backButton;
    private ThemedTextView stepTitle;
    private LinearLayout freeGiftTimerContainer;
    private TimerTextView freeGiftCountdown;
    private ThemedTextView freeGiftText;

    private TextView skipText;

    /**
     * Bound only in the relogin branch of loadProfileImage and null otherwise, which is why
     * releaseImages and restoreImages check it.
     */
    private ProfileImageView profileImage;
    private String loggedInUserName;
    private boolean loggedInUserDeleted;
    /**
     * Set when SignInActivity returns result code 1. It is written by onSaveExtras and read back
     * in loadUserState, so the relogin panel stays hidden after the fragment is recreated.
     */
    private boolean userChanged;
    private TextView welcomeBackText;
    private TextView signIntoAnotherAccount;

    private LoginHeaderView loginHeader;
    private LoginHeaderView reloginHeader;
    /**
     * Position in the multi-step email signup. It starts from the activity's first login step,
     * moves forward in handleEmailStep and onEmailExistsResult, and moves back in goBackStep.
     * Every change is followed by updateStepUi, directly or through a posted call.
     */
    private LoginStep currentStep;

    /**
     * Used only when useNewAuthFlow is true. Its login calls return results that are observed with
     * this fragment as the owner.
     */
    private AuthenticationManager authManager = AuthenticationManager.INSTANCE;
    /**
     * Read once per activation in onActivate. Every login path branches on it, so within one
     * activation all paths use the same flow.
     */
    private boolean useNewAuthFlow;

    /**
     * Created in onActivate and passed to the signup slideshow in refreshLoginLayout. It is paused
     * and resumed together with the other images.
     */
    private ImagePrefetcher productImageCache;

    @Override
    protected int getLayoutId() {
        return R.layout.create_account_fragment_old;
    }

    @Override
    public void onSaveExtras(Bundle savedState) {
        // Only userChanged is persisted. currentStep and showRelogin are rebuilt on the next
        // activation from preferences and the activity.
        savedState.putBoolean("SavedStateUserChanged", userChanged);
    }

    @Override
    protected void onActivate() {
        // Cached here before any login path can run. Later branches read the field rather than
        // querying the config again.
        useNewAuthFlow = AppConfig2.getInstance().shouldUseNewAuthFlow();

        EventTracker.logEventOnceIfSignedIn(EventTracker.EventName.IMPRESSION_FIRST_CREATE_ACCOUNT);

        formView = (CreateAccountFormView) findMainView(R.id.login_fragment_create_account_form);
        reloginContainer = (ScrollView) findMainView(R.id.login_fragment_re_login_container);
        contentContainer = (ScrollView) findMainView(R.id.login_fragment_content_container);
        signupSignInHeader = (RelativeLayout) findMainView(R.id.signin_signup_header);
        secondScreenHeader = (LinearLayout) findMainView(R.id.sign_in_fragment_second_screen_header);

        signInTermsPolicy = (TermsPolicyTextView) findMainView(R.id.sign_in_fragment_terms_policy_full_ver);
        loginTermsPolicy = (TermsPolicyTextView) findMainView(R.id.login_fragment_terms_policy_full_ver);

        freeGiftTimerContainer = (LinearLayout) findMainView(R.id.create_account_fragment_freegift_timer);
        freeGiftCountdown = (TimerTextView) findMainView(R.id.create_account_fragment_freegift_timer_countdown);
        freeGiftText = (ThemedTextView) findMainView(R.id.create_account_fragment_freegift_timer_text);

        // The free-gift banner shows only for a coupon whose expiry is still in the future. A
        // missing coupon, a missing expiry, or a past expiry leaves the container as the layout
        // declares it. When the countdown ends, hideFreeGiftTimer hides the banner and logs the
        // expired impression.
        CouponInfo info = getWishActivity().getCouponInfo();
        if (info != null && info.getExpiry() != null && info.getExpiry().after(new Date())) {
            freeGiftTimerContainer.setVisibility(View.VISIBLE);
            freeGiftText.setText(getString(R.string.get_a_free_gift_and_discount, info.getDiscount()));
            freeGiftCountdown.setScale(0.25f);
            freeGiftCountdown.startCountdown(info.getExpiry(), () -> hideFreeGiftTimer());
            EventTracker.EventName.IMPRESSION_MOBILE_COUNTDOWN_COUPON_SIGNUP.log();
        }

        loginHeader = (LoginHeaderView) findMainView(R.id.login_fragment_header_view);
        reloginHeader = (LoginHeaderView) findMainView(R.id.login_fragment_relogin_header_view);
        backButton = (AutoReleasableImageView) findMainView(R.id.back_button);
        // Routes to goBackStep, the same step rewind used by hasCustomBack for the system back
        // key.
        backButton.setOnClickListener(view -> onBackClicked(view));

        stepTitle = (ThemedTextView) findMainView(R.id.step_title);

        LinearLayout logoContainer = (LinearLayout) findMainView(R.id.login_fragment_logo_container);
        LinearLayout whiteCover = (LinearLayout) findMainView(R.id.login_fragment_white_cover);
        AutoReleasableImageView background = (AutoReleasableImageView) findMainView(R.id.login_fragment_primary_background);
        FrameLayout loadingContainer = (FrameLayout) findMainView(R.id.login_fragment_loading_container);

        // Must exist before refreshLoginLayout, which passes it to the slideshow setup, and before
        // the image lifecycle callbacks try to pause or resume it.
        productImageCache = new ImagePrefetcher();

        commonTermsPolicy = (TermsPolicyTextView) findMainView(R.id.common_terms_policy);
        reloginFooterSpace = (Space) findMainView(R.id.relogin_footer_space);
        signupFooterSpace = (Space) findMainView(R.id.signup_footer_space);
        // Order matters. loadUserState sets showRelogin and currentStep. loadProfileImage reads
        // showRelogin and ends with updateStepUi, which needs formView and the header views bound
        // above. updateTermsPolicyVisibility then reads showRelogin again.
        loadUserState();
        loadProfileImage();
        // The form receives this fragment as its callback, a handler for the sign-in link, and the
        // multi-step signup flag. loginWithEmail checks the same flag again when a submit arrives.
        formView.setup(this, () -> openSignInActivity(), AppConfig2.getInstance().shouldShowMultiStepSignup());
        updateTermsPolicyVisibility();
        setupScrollExperiments();
        setupSkipButton();
    }

    private void hideFreeGiftTimer() {
        freeGiftTimerContainer.setVisibility(View.GONE);
        EventTracker.EventName.IMPRESSION_MOBILE_COUNTDOWN_COUPON_EXPIRED.log();
    }

    @Override
    public void disableScroll() {
        // On top of the base behaviour, this re-picks the visible panel through
        // refreshLoginLayout. It then asks the presenter for saved credentials once, if the user
        // is signed out.
        super.disableScroll();
        refreshLoginLayout();
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, CreateAccountPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, CreateAccountPresenter registrar) {
                // The requested flag lives on the presenter, not on this fragment, so the
                // credential request runs at most once per presenter even if disableScroll is
                // called again.
                if (!registrar.isSmartLockRequested()) {
                    registrar.setSmartLockRequested(true);

                    // While signed out, the DisableSmartLock preference chooses between the
                    // credential request, shown with a spinner, and a plain form refresh. While
                    // signed in, neither branch runs.
                    if (!AuthenticationDataCenter.getInstance().isLoggedIn() && !PreferenceStore.getBoolean("DisableSmartLock")) {
                        // smart lock enabled: show the smart lock dialog
                        activity.showLoadingSpinner();
                        registrar.requestSmartLockCredentials(activity);
                    } else if (!AuthenticationDataCenter.getInstance().isLoggedIn() && PreferenceStore.getBoolean("DisableSmartLock")) {
                        // smart lock disabled: refresh the form instead
                        refreshFormIfNeeded();
                    }
                }
            }
        });
    }

    @Override
    public boolean hasCustomBack() {
        // The second-screen header is visible on the NAME_AND_PASSWORD, PASSWORD, NAME and SIGN_IN
        // steps, as set by updateStepUi. In those cases back is consumed and rewinds one step.
        // Calling this method therefore changes the step rather than only reporting whether back
        // is custom.
        if (secondScreenHeader.getVisibility() == View.VISIBLE) {
            goBackStep();
            return true;
        } else {
            return super.hasCustomBack();
        }
    }

    @Override
    public void releaseImages() {
        // Each view is null-checked because profileImage exists only in relogin mode, and the rest
        // exist only after onActivate. The relogin header pauses just its product grid, while the
        // signup header also pauses its slideshow; restoreImages mirrors this exactly.
        if (profileImage != null) {
            profileImage.onPause();
        }
        if (loginHeader != null) {
            loginHeader.getProductGrid().pauseImages();
            loginHeader.getProductSlideshow().pauseImages();
        }
        if (reloginHeader != null) {
            reloginHeader.getProductGrid().pauseImages();
        }
        if (productImageCache != null) {
            productImageCache.pause();
        }
    }

    @Override
    public void onLoginModeSelectedCallback(LoginApi.ApiLoginMode loginMode, LoginRequest.RequestLoginContext loginContext) {
        // Email requires a non-null context, which carries the entered fields and the
        // temporary-user flags. Facebook and Google ignore the context. Any other mode throws, so
        // a new ApiLoginMode value needs a branch here.
        if (loginMode == LoginApi.ApiLoginMode.EMAIL) {
            loginWithEmail(Objects.requireNonNull(loginContext));
        } else if (loginMode == LoginApi.ApiLoginMode.FACEBOOK) {
            loginWithFacebook();
        } else if (loginMode == LoginApi.ApiLoginMode.GOOGLE) {
            loginWithGoogle();
        } else {
            throw new IllegalStateException("Invalid login mode: " + loginMode.name());
        }
    }

    @Override
    public void restoreImages() {
        // Counterpart of releaseImages, with the same null checks and the same per-header split.
        if (profileImage != null) {
            profileImage.onResume();
        }
        if (loginHeader != null) {
            loginHeader.getProductGrid().resumeImages();
            loginHeader.getProductSlideshow().resumeImages();
        }
        if (reloginHeader != null) {
            reloginHeader.getProductGrid().resumeImages();
        }
        if (productImageCache != null) {
            productImageCache.resume();
        }
    }

    /**
     * EMAIL and ALL show the first-screen header and terms. The other four show the second-screen
     * header and a step title. This class never moves to ALL itself; it can only arrive as the
     * activity's first step.
     */
    public enum LoginStep {
        EMAIL, NAME_AND_PASSWORD, NAME, PASSWORD, SIGN_IN, ALL
    }

    /**
     * Skipping reuses the email path with a context flagged as a temporary user from skip. Because
     * temporaryUser is set, loginWithEmail bypasses the step machine and signs up directly, with
     * no email or password filled in.
     */
    public void onSkipSignUp() {
        EventTracker.EventName.CLICK_FIRST_SKIP_SIGN_UP.log();
        final LoginRequest.RequestLoginContext context = new LoginRequest.RequestLoginContext();
        context.temporaryUser = true;
        context.fromSkip = true;
        onLoginModeSelectedCallback(LoginApi.ApiLoginMode.EMAIL, context);
    }

    /**
     * For example, a stored user name with LoggedInUserDeleted false and no saved userChanged
     * gives showRelogin true. With no stored name, as on a fresh install, it gives false. Without
     * saved state, userChanged keeps its current field value.
     */
    protected void loadUserState() {
        loggedInUserName = PreferenceStore.getString("LoggedInUserName");
        loggedInUserDeleted = PreferenceStore.getBoolean("LoggedInUserDeleted", false);
        if (getSavedState() != null) {
            userChanged = getSavedState().getBoolean("SavedStateUserChanged", false);
        }
        showRelogin = loggedInUserName != null && !loggedInUserDeleted && !userChanged;
        currentStep = getWishActivity().getFirstLoginStep();
    }

    /**
     * Updates are dropped when the config disables them, or when loginHeader has not yet been
     * bound by onActivate.
     */
    public void onHeaderDataUpdated(LoginHeaderData headerData, int gridIndex) {
        if (loginHeader != null && AppConfig2.getInstance().shouldUpdateLoginHeader()) {
            loginHeader.updateHeaderData(headerData, gridIndex);
        }
    }

    /**
     * Sets up the relogin views for a remembered user and the signup localization flag.
     */
    public void loadProfileImage() {
        // A missing or unparsable stored image leaves profileImageSource null. bindUser then
        // receives null together with the stored name.
        final JSONObject profileImageJson = PreferenceStore.getJSONObject("LoggedInUserImage");
        ImageSource profileImageSource = null;
        if (profileImageJson != null) {
            try {
                profileImageSource = new ImageSource(profileImageJson);
            } catch (Throwable t) {
                // the stored JSON could not be parsed, so there is no user image.
            }
        }

        if (showRelogin) {
            profileImage = (ProfileImageView) findMainView(R.id.login_fragment_profile_image_view);
            signIntoAnotherAccount = (TextView) findMainView(R.id.login_fragment_sign_into_another_account);

            welcomeBackText = (TextView) findMainView(R.id.login_fragment_welcome_back_text);

            // The last argument to bindUser is false here. The profile view is bound only in
            // relogin mode, because these relogin views are looked up only in this branch.
            profileImage.bindUser(profileImageSource, loggedInUserName, false);
            EventTracker.EventName.IMPRESSION_MOBILE_RELOGIN.log();

            // The greeting uses the first whitespace-separated token of the stored name, so "First
            // Last" greets "First". A name that starts with whitespace yields an empty first token
            // and an empty greeting name.
            final String[] names = loggedInUserName.split("\\s");
            String firstName = "";
            if (names.length > 0) {
                firstName = names[0];
            }
            welcomeBackText.setText(getString(R.string.welcome_back_text, firstName));
            reloginContainer.setVisibility(View.VISIBLE);
            final TextView reloginButton = (TextView) findMainView(R.id.login_fragment_sign_in_button);
            // The listener picks the method from the stored LoginMode, not from the form. Google
            // and Facebook each have a new-flow branch through authManager and a legacy branch
            // through the presenter, and email falls back to attemptAutoRelogin. Existing-account
            // errors in either flow log the relogin variant of the event and open the sign-in
            // screen with the error text and email.
            reloginButton.setOnClickListener(new View.OnClickListener() {
                private void handleGoogleAccountExists(LoginErrorContext errorContext) {
                    EventTracker.EventName.IMPRESSION_HAVE_EMAIL_ACCOUNT_ERROR_GOOGLE_RELOGIN.log();
                    openSignInWithExistingAccount(errorContext.getErrorMessage(), errorContext.getEmail());
                }

                private void handleGoogleAuthResult(LoginResult result) {
                    // The fourth argument is null here, unlike onReloginAuthResult, which passes a
                    // failure callback. Only the existing-account case gets custom handling on
                    // this path.
                    LoginResultHandler.INSTANCE.handleLoginResult(
                            result,
                            getWishActivity(),
                            this::handleGoogleAccountExists,
                            null
                    );
                }

                private void handleFacebookAccountExists(LoginErrorContext errorContext) {
                    EventTracker.EventName.IMPRESSION_HAVE_EMAIL_ACCOUNT_ERROR_FACEBOOK_RELOGIN.log();
                    openSignInWithExistingAccount(errorContext.getErrorMessage(), errorContext.getEmail());
                }

                private void handleFacebookAuthResult(LoginResult result) {
                    LoginResultHandler.INSTANCE.handleLoginResult(
                            result,
                            getWishActivity(),
                            this::handleFacebookAccountExists,
                            null
                    );
                }

                private void startGoogleLogin(CreateAccountActivity activity) {
                    activity.showLoadingSpinner();
                    // Observed with the enclosing fragment as owner, because the listener object
                    // itself is not a lifecycle owner.
                    authManager.loginWithGoogle(activity, null).observe(CreateAccountFragment.this, this::handleGoogleAuthResult);
                }

                private void startFacebookLogin(CreateAccountActivity activity) {
                    activity.showLoadingSpinner();
                    authManager.loginWithFacebook(activity, null).observe(CreateAccountFragment.this, this::handleFacebookAuthResult);
                }

                @Override
                public void onClick(View v) {
                    EventTracker.EventName.CLICK_FAST_SIGN_IN_EXISTING_USER.log();
                    if (LoginMode.isGoogleLogin()) {
                        if (useNewAuthFlow) {
                            runWhenReady(this::startGoogleLogin);
                        } else {
                            withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
                                @Override
                                public void onMainFragmentReady(BaseActivity activity, final MainPresenter presenter) {
                                    // The legacy flow logs the V1 flow and a user-started login
                                    // before the presenter call, matching loginWithGoogle and
                                    // loginWithFacebook.
                                    AuthenticationLogger authLogger = AuthenticationLogger.instance;
                                    authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.AUTH_FLOW_V1);
                                    authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.START_FROM_USER);

                                    presenter.loginWithFailureListener(LoginApi.ApiLoginMode.GOOGLE, new MainPresenter.DeepLinkListener() {
                                        @Override
                                        public void onFailure(AuthFailure authFailure) {
                                            EventTracker.EventName.IMPRESSION_HAVE_EMAIL_ACCOUNT_ERROR_GOOGLE_RELOGIN.log();
                                            openSignInWithExistingAccount(authFailure.errorMessage, authFailure.email);
                                        }
                                    });
                                }
                            });
                        }
                    } else if (LoginMode.isFacebookLogin()) {
                        if (useNewAuthFlow) {
                            runWhenReady(this::startFacebookLogin);
                        } else {
                            withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
                                @Override
                                public void onMainFragmentReady(BaseActivity activity, final MainPresenter presenter) {
                                    AuthenticationLogger authLogger = AuthenticationLogger.instance;
                                    authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.AUTH_FLOW_V1);
                                    authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.START_FROM_USER);

                                    presenter.loginWithFailureListener(LoginApi.ApiLoginMode.FACEBOOK, new MainPresenter.DeepLinkListener() {
                                        @Override
                                        public void onFailure(AuthFailure authFailure) {
                                            EventTracker.EventName.IMPRESSION_HAVE_EMAIL_ACCOUNT_ERROR_FACEBOOK_RELOGIN.log();
                                            openSignInWithExistingAccount(authFailure.errorMessage, authFailure.email);
                                        }
                                    });

                                }
                            });
                        }
                    } else if (LoginMode.isEmailLogin()) {
                        // do auto relogin
                        attemptAutoRelogin();
                    }
                }
            });
            signIntoAnotherAccount.setOnClickListener((View clickedView) -> {
                onSignInAnotherAccountClicked(clickedView);
            });
            // On tablets, the relogin header height is set to a third of the screen in pixels:
            // screenHeightDp times density, divided by three. For example, 900 dp at density 2.0
            // gives 1800 px, then 600 px. The cast truncates any fraction.
            if (DeviceUtil.isTablet()) {
                // limit the relogin header to a third of the screen height
                findMainView(R.id.login_fragment_relogin_header_view).getLayoutParams().height = (int) (getResources().getConfiguration().screenHeightDp * getResources().getDisplayMetrics().density / 3);

                // Margins are applied to left, top and right only when the body's params support
                // margins. Otherwise the layout's own params are left as they are.
                final ViewGroup.LayoutParams layoutParams = findMainView(R.id.login_fragment_relogin_body_container).getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) layoutParams);
                    marginLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding);
                    marginLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding);
                    marginLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding);
                }
            }

            // This block also runs only in the relogin branch, yet it adjusts the signup container
            // margins, the login header height and the form's side padding. These take effect once
            // refreshLoginLayout switches to the signup panel.
            if (DeviceUtil.isTablet()) {
                final ViewGroup.LayoutParams signUpRelLayoutParams = findMainView(R.id.create_account_fragment_signup).getLayoutParams();
                if (signUpRelLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) signUpRelLayoutParams);
                    marginLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding);
                    marginLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding);
                    marginLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding);
                }

                runWhenReady(new BaseWishFragment.WishCallback<CreateAccountActivity>() {
                                 @Override
                                 public void onReady(CreateAccountActivity user) {
                                     // The signup header is capped at a third of the screen only
                                     // when there are no slideshow products. With a slideshow it
                                     // keeps its layout height.
                                     if (user.getSlideshowProducts() == null || user.getSlideshowProducts().isEmpty()) {
                                         loginHeader.getLayoutParams().height = (int) (getResources().getConfiguration().screenHeightDp * getResources().getDisplayMetrics().density / 3);
                                     }
                                 }
                });

                formView.setPadding(
                        getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding),
                        formView.getPaddingTop(),
                        getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding),
                        formView.getPaddingBottom()
                );
            }
        } else {
            // Without a remembered user, the signup content is shown directly. None of the tablet
            // adjustments above are applied in this case.
            reloginContainer.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            EventTracker.EventName.IMPRESSION_MOBILE_EMAIL_SIGN_UP.log();
        }

        // Runs only when the config flag is set and the activity provides a spec. A non-empty spec
        // message replaces the header messages. A country flag in a translucent card is then added
        // at the top right of the signup container's parent, which must be a RelativeLayout for
        // the cast and the alignment rules.
        SignupLocalizationSpec signupLocalizationSpec = getWishActivity().getSignupLocalizationSpec();
        if (AppConfig2.getInstance().shouldShowSignupLocalization() && signupLocalizationSpec != null) {
            ReleasableImage flagImage = new AutoReleasableImageView(getContext());
            CardView flagCard = new CardView(getContext());

            if (!signupLocalizationSpec.getMessage().isEmpty()) {
                List<String> defaultMessages = new ArrayList<>();
                defaultMessages.add(signupLocalizationSpec.getMessage());
                loginHeader.setHeaderMessages(defaultMessages, Boolean.FALSE);
            }

            // The flag drawable is looked up from the spec's country code through CountryFlags.
            // Its size and margins come from the flag_icon dimensions.
            flagImage.setImageDrawable(getResources().getDrawable(CountryFlags.getFlagResourceId(signupLocalizationSpec.getCountryCode())));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.flag_icon_background_width),
                    getResources().getDimensionPixelSize(R.dimen.flag_icon_background_height)
            );
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.twelve_padding), getResources().getDimensionPixelSize(R.dimen.twelve_padding), 0);

            FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.flag_icon_width),
                    getResources().getDimensionPixelSize(R.dimen.flag_icon_height)
            );
            ivParams.setMargins(getResources().getDimensionPixelSize(R.dimen.ten_padding), getResources().getDimensionPixelSize(R.dimen.six_padding), getResources().getDimensionPixelSize(R.dimen.ten_padding), getResources().getDimensionPixelSize(R.dimen.six_padding));

            flagCard.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_alpha20));
            flagCard.setRadius(getResources().getDimensionPixelSize(R.dimen.flag_icon_background_radius));
            flagCard.setCardElevation(0);
            flagCard.addView(flagImage, ivParams);

            ((RelativeLayout) findMainView(R.id.create_account_fragment_signup).getParent()).addView(flagCard, params);
        }

        // Runs in both branches so the form, headers and step title match the currentStep set by
        // loadUserState.
        updateStepUi();
    }

    /**
     * Each config flag wires its scroll behaviour on the content container independently. The
     * common-terms one needs commonTermsPolicy, which onActivate binds before calling this.
     */
    private void setupScrollExperiments() {
        if (AppConfig2.getInstance().shouldShowCommonTermsPolicy()) {
            formView.setupTermsPolicyScroll(contentContainer, commonTermsPolicy);
        }

        if (AppConfig2.getInstance().shouldScrollOnPasswordFocus()) {
            formView.setupScrollOnPasswordFocusExperiment(contentContainer);
        }
    }

    /**
     * Everything is first reset to a baseline, so the result depends only on showRelogin and
     * config, not on earlier calls. With relogin shown, both per-screen terms stay visible and the
     * common text stays hidden. Otherwise, the hide flag or the common-terms flag hides both
     * per-screen texts. The common-terms flag also shows the common text and both footer spaces.
     * updateStepUi applies step-based visibility on top of this.
     */
    private void updateTermsPolicyVisibility() {
        signupFooterSpace.setVisibility(View.GONE);
        reloginFooterSpace.setVisibility(View.GONE);
        signInTermsPolicy.setVisibility(View.VISIBLE);
        loginTermsPolicy.setVisibility(View.VISIBLE);
        commonTermsPolicy.setVisibility(View.GONE);

        if (!showRelogin) {
            if (AppConfig2.getInstance().shouldHideLoginTermsPolicy() || AppConfig2.getInstance().shouldShowCommonTermsPolicy()) {
                signInTermsPolicy.setVisibility(View.GONE);
                loginTermsPolicy.setVisibility(View.GONE);
            }

            if (AppConfig2.getInstance().shouldShowCommonTermsPolicy()) {
                commonTermsPolicy.setVisibility(View.VISIBLE);
                signupFooterSpace.setVisibility(View.VISIBLE);
                reloginFooterSpace.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Without the config flag the skip text is hidden and gets no listener. With it, the
     * impression is logged and a click goes through onSkipSignUp.
     */
    private void setupSkipButton() {
        skipText = (TextView) findMainView(R.id.login_fragment_skip_text);
        if (!AppConfig2.getInstance().shouldShowCreateAccountSkip()) {
            skipText.setVisibility(View.GONE);
        } else {
            EventTracker.EventName.IMPRESSION_CREATE_ACCOUNT_SKIP_BUTTON.log();
            skipText.setVisibility(View.VISIBLE);
            skipText.setOnClickListener(view -> onSkipClicked(view));
        }
    }

    private void onSkipClicked(View view) {
        onSkipSignUp();
    }

    /**
     * Opens the sign in screen without the email option.
     */
    private void startFastSignInFlow(CreateAccountActivity activity) {
        EventTracker.EventName.CLICK_FAST_SIGN_IN_NEW_USER.log();
        final int signUpRequestCode = activity.addActivityResultListener((BaseActivity activity1, int requestCode, int resultCode, Intent data) -> onSignInActivityResult(activity1, requestCode, resultCode, data));
        CreateAccountActivity.setAutoSignIn(false);
        final Intent intent = new Intent();
        intent.setClass(activity, SignInActivity.class);
        intent.putExtra("ProductGridProducts", activity.getProductGridProducts());
        intent.putExtra("ForceNoEmail", true);
        IntentUtils.putParcelableExtra(intent, "ExtraPreLoginIntent", activity.getPreLoginIntent());
        IntentUtils.putParcelableListExtra(intent, "ExtraSlideshowProducts", activity.getSlideshowProducts());
        activity.startActivityForResult(intent, signUpRequestCode);
    }

    /**
     * Only the signup form is refreshed. While the relogin panel is shown, this returns without
     * doing anything.
     */
    protected void refreshFormIfNeeded() {
        if (showRelogin) {
            return;
        }

        formView.refresh();
    }

    private void refreshLoginLayout() {
        // Recomputes showRelogin with the same rule as loadUserState, so a userChanged set by a
        // sign-in result takes effect here. Relogin fills the relogin header's grid. Otherwise the
        // signup header gets either a slideshow with a gray6 action-bar accent, or the product
        // grid when there are no slideshow products. Terms visibility is then re-applied.
        showRelogin = (loggedInUserName != null) && !loggedInUserDeleted && !userChanged;

        if (showRelogin) {
            contentContainer.setVisibility(View.GONE);
            reloginContainer.setVisibility(View.VISIBLE);

            runWhenReady(new BaseWishFragment.WishCallback<CreateAccountActivity>() {
                 @Override
                 public void onReady(CreateAccountActivity user) {
                     reloginHeader.setUpSignInAdapterImages(user.getProductGridProducts());
                 }
            });
        } else {
            runWhenReady(new BaseWishFragment.WishCallback<CreateAccountActivity>() {
                 @Override
                 public void onReady(CreateAccountActivity user) {
                     final List signupSlideshowImage = user.getSlideshowProducts();
                     if (signupSlideshowImage != null && !signupSlideshowImage.isEmpty()) {
                         loginHeader.setUpSlideshow(user, productImageCache, signupSlideshowImage);
                         user.getActionBarManager().applyTheme(new BarTheme() {
                             @Override
                             public int getAccentColor(Context context) {
                                 return getResources().getColor(R.color.gray6);
                             }
                         });
                     } else {
                         loginHeader.setUpSignInAdapterImages(user.getProductGridProducts());
                     }
                 }
            });
            contentContainer.setVisibility(View.VISIBLE);
            reloginContainer.setVisibility(View.GONE);
            updateTermsPolicyVisibility();
        }
    }

    private void onSignInActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Any result code other than 1 leaves userChanged and the layout untouched. requestCode
        // and data are not read.
        if (resultCode == 1) {
            // the signed in account changed, so hide the relogin screen
            userChanged = true;
            refreshLoginLayout();
        }
    }

    private void onBackClicked(View view) {
        goBackStep();
    }

    /**
     * Steps after EMAIL return to EMAIL, except NAME, which returns to PASSWORD; this mirrors the
     * forward order EMAIL, PASSWORD, NAME in handleEmailStep. For example, pressing back from NAME
     * twice gives PASSWORD, then EMAIL. EMAIL and ALL have no previous step, so the method returns
     * without hiding the keyboard or redrawing.
     */
    private void goBackStep() {
        LoginStep previousStep;
        switch (currentStep) {
            case PASSWORD:
            case NAME_AND_PASSWORD:
            case SIGN_IN:
                previousStep = LoginStep.EMAIL;
                break;

            case NAME:
                previousStep = LoginStep.PASSWORD;
                break;

            default:
                return;
        }
        currentStep = previousStep;
        AssertUtil.hideKeyboardForFragment(this);
        updateStepUi();
    }

    private void openSignInActivity() {
        // Starts a plain sign-in screen without a result listener. Returning from it never sets
        // userChanged.
        runWhenReady(activity -> {
            EventTracker.EventName.CLICK_ALREADY_HAVE_ACCOUNT_SIGN_IN.log();
            final Intent intent = new Intent();
            intent.putExtra("ProductGridProducts", activity.getProductGridProducts());
            intent.setClass(activity, SignInActivity.class);
            IntentUtils.putParcelableExtra(intent, "ExtraPreLoginIntent", activity.getPreLoginIntent());
            IntentUtils.putParcelableListExtra(intent, "ExtraSlideshowProducts", activity.getSlideshowProducts());
            activity.startActivity(intent);
        });
    }

    private void onSignInAnotherAccountClicked(View view) {
        startFastSignIn();
    }

    /**
     * Reached from the relogin panel's sign-in-another-account link. The launch itself is in
     * startFastSignInFlow.
     */
    private void startFastSignIn() {
        runWhenReady((activity) -> startFastSignInFlow(activity));
    }

    /**
     * Advances the email signup by one step per submit. When email-existence checks are on, the
     * EMAIL step waits for the presenter's answer instead. Otherwise EMAIL goes to PASSWORD or
     * NAME_AND_PASSWORD depending on config, and PASSWORD goes to NAME. NAME_AND_PASSWORD, NAME
     * and SIGN_IN submit the account. For example, with password-first enabled, the third submit
     * (EMAIL, PASSWORD, NAME) signs up.
     */
    private void handleEmailStep(final MainPresenter presenter, final LoginRequest.RequestLoginContext loginContext) {
        LoginStep requestedStep;

        if (currentStep == LoginStep.EMAIL && AppConfig2.getInstance().shouldCheckEmailExists()) {
            // The answer arrives in onEmailExistsResult, which sets the next step and posts the UI
            // update.
            presenter.checkEmailExists(loginContext.email, isSignIn -> onEmailExistsResult(isSignIn));
            return;
        } else {
            switch (currentStep) {
                case EMAIL:
                    if (AppConfig2.getInstance().shouldShowPasswordStepFirst()) {
                        requestedStep = LoginStep.PASSWORD;
                    } else {
                        requestedStep = LoginStep.NAME_AND_PASSWORD;
                    }
                    break;

                case PASSWORD:
                    requestedStep = LoginStep.NAME;
                    break;

                case NAME_AND_PASSWORD:
                case NAME:
                case SIGN_IN:
                    startEmailSignUp(presenter, loginContext);
                    return;

                default:
                    return;
            }
        }

        currentStep = requestedStep;
        updateStepUi();
    }

    private void onEmailExistsResult(boolean isSignIn) {
        // An existing email moves to SIGN_IN and a new one to NAME_AND_PASSWORD. currentStep
        // changes right away, but the redraw is posted to the main handler so views are touched on
        // the main thread.
        currentStep = isSignIn ? LoginStep.SIGN_IN : LoginStep.NAME_AND_PASSWORD;

        getMainHandler().post(() -> updateStepUi());
    }

    private void updateStepUi() {
        // EMAIL and ALL count as the first screen; they show the sign-in header and the terms, and
        // the common terms only when that flag is on. The hide-login-terms flag overrides the step
        // for loginTermsPolicy. The default branch hides the keyboard when landing on EMAIL or
        // ALL.
        boolean signedUpStepShown = currentStep == LoginStep.ALL || currentStep == LoginStep.EMAIL;

        formView.setCurrentStep(currentStep);

        signupSignInHeader.setVisibility(signedUpStepShown ? View.VISIBLE : View.GONE);
        loginTermsPolicy.setVisibility(signedUpStepShown ? View.VISIBLE : View.GONE);
        if (AppConfig2.getInstance().shouldShowCommonTermsPolicy()) {
            commonTermsPolicy.setVisibility(signedUpStepShown ? View.VISIBLE : View.GONE);
        }

        if (AppConfig2.getInstance().shouldHideLoginTermsPolicy()) {
            loginTermsPolicy.setVisibility(View.GONE);
        }

        secondScreenHeader.setVisibility(
                currentStep == LoginStep.NAME_AND_PASSWORD
                ||
                currentStep == LoginStep.PASSWORD
                ||
                currentStep == LoginStep.NAME
                ||
                currentStep == LoginStep.SIGN_IN
                ? View.VISIBLE : View.GONE
        );
        switch (currentStep) {
            case PASSWORD:
                stepTitle.setText(R.string.create_a_password);
                break;

            case NAME_AND_PASSWORD:
                stepTitle.setText(R.string.sign_up);
                break;

            case NAME:
                stepTitle.setText(R.string.what_is_your_name);
                break;

            case SIGN_IN:
                stepTitle.setText(R.string.welcome_back);
                break;

            default:
                AssertUtil.hideKeyboardForFragment(CreateAccountFragment.this);
                break;
        }
    }

    private void loginWithEmail(final LoginRequest.RequestLoginContext loginContext) {
        // Temporary users, and signups with multi-step disabled, submit at once. Every other email
        // submit goes through the step machine.
        withMainFragment((baseActivity, presenter) -> {
            if (loginContext.temporaryUser || !AppConfig2.getInstance().shouldShowMultiStepSignup()) {
                startEmailSignUp(presenter, loginContext);
            } else {
                handleEmailStep(presenter, loginContext);
            }
        });
    }

    /**
     * The new flow shows the spinner and maps the form context into a credential, signup data and
     * a temporary-user context for AuthenticationManager. The legacy flow logs V1, a user-started
     * login and either the temporary or the email-signup method, then calls the presenter without
     * observing a result here.
     */
    private void startEmailSignUp(final MainPresenter presenter, final LoginRequest.RequestLoginContext loginContext) {
        if (useNewAuthFlow) {
            runWhenReady(BaseActivity::showLoadingSpinner);
            authManager.loginWithEmailCredentials(
                    CredentialMappers.asCredential(loginContext),
                    CredentialMappers.asSignUpData(loginContext),
                    CredentialMappers.asTempUserContext(loginContext)
            ).observe(this, this::onEmailAuthResult);
        } else {
            AuthenticationLogger authLogger = AuthenticationLogger.instance;
            authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.AUTH_FLOW_V1);
            authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.START_FROM_USER);
            if (loginContext.temporaryUser) {
                authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.METHOD_TEMPORARY);
            } else {
                authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.METHOD_EMAIL_SIGNUP);
            }
            presenter.loginWithContext(LoginApi.ApiLoginMode.EMAIL, loginContext);
        }
    }

    /**
     * Same split as email. The new flow starts the authManager login with a spinner through
     * startFacebookAuth. The legacy flow logs the start and calls the presenter, with
     * onFacebookAuthFailure as its failure listener.
     */
    private void loginWithFacebook() {
        if (useNewAuthFlow) {
            runWhenReady(this::startFacebookAuth);
        } else {
            final AuthenticationLogger authLogger = AuthenticationLogger.instance;
            authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.AUTH_FLOW_V1);
            authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.START_FROM_USER);
            withMainFragment(this::requestFacebookToken);
        }
    }

    private void startFacebookAuth(final CreateAccountActivity activity) {
        activity.showLoadingSpinner();
        authManager.loginWithFacebook(activity, null).observe(CreateAccountFragment.this, this::onFacebookAuthResult);
    }

    private void requestFacebookToken(BaseActivity activity, final MainPresenter presenter) {
        presenter.loginWithFailureListener(LoginApi.ApiLoginMode.FACEBOOK, authFailure -> onFacebookAuthFailure(authFailure));
    }

    /**
     * Google mirrors loginWithFacebook step for step, with the Google handlers in place of the
     * Facebook ones.
     */
    private void loginWithGoogle() {
        if (useNewAuthFlow) {
            runWhenReady(this::startGoogleAuth);
        } else {
            final AuthenticationLogger authLogger = AuthenticationLogger.instance;
            authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.AUTH_FLOW_V1);
            authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.START_FROM_USER);
            withMainFragment(this::requestGoogleToken);
        }
    }

    private void startGoogleAuth(CreateAccountActivity activity) {
        activity.showLoadingSpinner();
        authManager.loginWithGoogle(activity, null).observe(CreateAccountFragment.this, this::onGoogleAuthResult);
    }

    private void requestGoogleToken(BaseActivity activity, final MainPresenter presenter) {
        presenter.loginWithFailureListener(LoginApi.ApiLoginMode.GOOGLE, authFailure -> onGoogleAuthFailure(authFailure));
    }

    /**
     * Legacy-flow failure handler. It logs the create-account variant of the existing-account
     * event, unlike the relogin button's handlers.
     */
    private void onGoogleAuthFailure(AuthFailure authFailure) {
        EventTracker.EventName.IMPRESSION_HAVE_EMAIL_ACCOUNT_ERROR_GOOGLE_CREATE_ACCOUNT.log();
        openSignInWithExistingAccount(authFailure.errorMessage, authFailure.email);
    }

    private void onFacebookAuthFailure(AuthFailure authFailure) {
        EventTracker.EventName.IMPRESSION_HAVE_EMAIL_ACCOUNT_ERROR_FACEBOOK_CREATE_ACCOUNT.log();
        openSignInWithExistingAccount(authFailure.errorMessage, authFailure.email);
    }

    private void onGoogleAuthResult(LoginResult result) {
        LoginResultHandler.INSTANCE.handleLoginResult(
                result,
                getWishActivity(),
                this::onGoogleAccountExists,
                null
        );
    }

    /**
     * New-flow counterpart of onGoogleAuthFailure, with the same event and the same sign-in
     * destination.
     */
    private void onGoogleAccountExists(LoginErrorContext errorContext) {
        EventTracker.EventName.IMPRESSION_HAVE_EMAIL_ACCOUNT_ERROR_GOOGLE_CREATE_ACCOUNT.log();
        openSignInWithExistingAccount(errorContext.getErrorMessage(), errorContext.getEmail());
    }

    private void onFacebookAuthResult(LoginResult result) {
        LoginResultHandler.INSTANCE.handleLoginResult(
                result,
                getWishActivity(),
                this::onFacebookAccountExists,
                null
        );
    }

    /**
     * New-flow counterpart of onFacebookAuthFailure, with the same event and the same sign-in
     * destination.
     */
    private void onFacebookAccountExists(LoginErrorContext errorContext) {
        EventTracker.EventName.IMPRESSION_HAVE_EMAIL_ACCOUNT_ERROR_FACEBOOK_CREATE_ACCOUNT.log();
        openSignInWithExistingAccount(errorContext.getErrorMessage(), errorContext.getEmail());
    }

    /**
     * Neither an existing-account callback nor a failure callback is passed, so email signup
     * results rely entirely on the shared handler.
     */
    private void onEmailAuthResult(LoginResult result) {
        LoginResultHandler.INSTANCE.handleLoginResult(
                result,
                getWishActivity(),
                null,
                null
        );
    }

    /**
     * The new flow hands off to authManager.relogin; onReloginAuthResult falls back to
     * openEmailRelogin through its failure callback. The legacy flow reads the stored login email
     * and relogin password. If either is missing it opens the email relogin screen; otherwise it
     * logs a saved-in-app start and submits through the presenter.
     */
    private void attemptAutoRelogin() {
        if (useNewAuthFlow) {
            runWhenReady(BaseActivity::showLoadingSpinner);
            authManager.relogin().observe(this, this::onReloginAuthResult);
        } else {
            final String email = PreferenceStore.getString("user_login_email");
            final String password = PreferenceStore.getString("user_relogin_password");

            final LoginRequest.RequestLoginContext requestLoginContext = new LoginRequest.RequestLoginContext();
            requestLoginContext.email = email;
            requestLoginContext.password = password;
            if (email == null || password == null) {
                // both the email and password are needed for the auto relogin, fall back to the email relogin screen
                openEmailRelogin();
            } else {
                final AuthenticationLogger authLogger = AuthenticationLogger.instance;
                authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.AUTH_FLOW_V1);
                authLogger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.START_SAVED_IN_APP);

                withMainFragment((baseActivity, presenter) -> {
                    presenter.loginWithContext(LoginApi.ApiLoginMode.EMAIL, requestLoginContext);
                });

                // Logged as soon as the request is handed to the presenter, not after any response
                // arrives.
                EventTracker.EventName.CLICK_EMAIL_AUTO_RELOGIN_SUCCESS.log();
            }
        }
    }

    private void onReloginAuthResult(LoginResult result) {
        // The failure callback routes to openEmailRelogin. No existing-account callback is passed
        // on the relogin path.
        LoginResultHandler.INSTANCE.handleLoginResult(
                result,
                getWishActivity(),
                null,
                this::onEmailReloginFailed
        );
    }

    private void onEmailReloginFailed() {
        openEmailRelogin();
    }

    /**
     * Start the email-only relogin activity
     */
    private void openEmailRelogin() {
        // The auto-relogin failure event is logged on every call, including when the legacy flow
        // found no saved credentials. The screen opens in email-only mode for a result. Result
        // code 1 marks the user as changed and switches to the signup panel, the same as
        // onSignInActivityResult.
        EventTracker.EventName.CLICK_EMAIL_AUTO_RELOGIN_FAILURE.log();
        runWhenReady(new BaseWishFragment.WishCallback<CreateAccountActivity>() {
            @Override
            public void onReady(CreateAccountActivity activity) {
                final int reLoginRequestCode = activity.addActivityResultListener((BaseActivity activity1, int requestCode, int resultCode, Intent data) -> {
                    if (resultCode == 1) {
                        // the signed in account changed, so hide the relogin screen
                        userChanged = true;
                        refreshLoginLayout();
                    }
                });

                final Intent intent = new Intent();
                intent.setClass(activity, SignInActivity.class);
                intent.putExtra("ExtraEmailOnly", true);
                intent.putExtra("ProductGridProducts", activity.getProductGridProducts());
                IntentUtils.putParcelableListExtra(intent, "ExtraSlideshowProducts", activity.getSlideshowProducts());

                IntentUtils.putParcelableExtra(intent, "ExtraPreLoginIntent", activity.getPreLoginIntent());
                activity.startActivityForResult(intent, reLoginRequestCode);
            }
        });
    }

    /**
     * Shared destination for every existing-account error. It passes the handle-existing flag, the
     * error text and the email to prefill, along with the same product and pre-login extras as the
     * other sign-in launches. It does not register for a result.
     */
    private void openSignInWithExistingAccount(final String errorMessage, final String prePopulatedEmail) {
        runWhenReady(new BaseWishFragment.WishCallback<CreateAccountActivity>() {
            @Override
            public void onReady(CreateAccountActivity activity) {
                final Intent intent = new Intent();
                intent.setClass(activity, SignInActivity.class);
                intent.putExtra("ExtraHandleExistingAccount", true);
                intent.putExtra("ExtraErrorMessage", errorMessage);
                intent.putExtra("ExtraPrefilledEmailAddress", prePopulatedEmail);
                intent.putExtra("ProductGridProducts", activity.getProductGridProducts());
                IntentUtils.putParcelableExtra(intent, "ExtraPreLoginIntent", activity.getPreLoginIntent());
                IntentUtils.putParcelableListExtra(intent, "ExtraSlideshowProducts", activity.getSlideshowProducts());
                activity.startActivity(intent);
            }
        });
    }
}
