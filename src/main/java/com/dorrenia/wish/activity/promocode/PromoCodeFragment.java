/*
 * Runs the apply-promo-code form: a tap on one view reads the text field and sends the code to an
 * activity-scoped ApplyPromoCodeViewModel. That view model publishes ApplyPromoCodeViewState
 * objects, and handleApplyResult turns each one into a UI step. The step is an error dialog that
 * closes the screen, a deeplink navigation, a subscription dialog, a gift-card popup, or a
 * coloured message under the field. Scrolling the form also feeds a 0–1 fraction to the action bar
 * so its fade tracks the scroll position. The click subscription is created in onBindingCreated
 * and must be disposed in onDestroyView.
 */
package com.dorrenia.wish.activity.promocode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec;
import com.dorrenia.wish.activity.subscription.dialog.SubscriptionActionDialog;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseBindingFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.util2.AssertUtil;
import com.dorrenia.wish.databinding.ScrollFormBinding;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.util2.ScreenUtil;
import com.dorrenia.wish.util.ViewUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

public class PromoCodeFragment extends BaseBindingFragment<PromoCodeActivity, ScrollFormBinding> {
    private ApplyPromoCodeViewModel mViewModel;
    /**
     * Holds the click-to-submit chain so onDestroyView can dispose it.
     */
    private Disposable mTextChangeSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.apply_promo_code_fragment;
    }

    @Override
    protected void onBindingCreated(ScrollFormBinding binding) {
        EventTracker.EventName.IMPRESSION_APPLY_PROMO_PAGE.log();

        // Computed once per binding; every scroll event compares against this same threshold.
        final int maxScroll = ScreenUtil.getScrollThreshold(getActivity());
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> updateScrollProgress(binding, maxScroll));
        if (AppConfig2.getInstance().shouldShowGiftCards()) {
            binding.errorText.setText(R.string.have_promo_or_gift_card);
            binding.helperText.setText(R.string.enter_code_colon);
            binding.inputText.setHint(R.string.promo_code_gift_card);
        }

        // Scoped to the activity rather than the fragment, so a recreated view binds to the same
        // view model and its last state.
        mViewModel = ViewModelProviders.of(getBaseActivity(), new ApplyPromoCodeViewModelFactory(CrashReporter.INSTANCE)).get(ApplyPromoCodeViewModel.class);
        mViewModel.setDefaultError(getString(R.string.promo_code_failed_to_apply));
        // Tied to this fragment's lifecycle, so states are only delivered while it is started.
        mViewModel.getState().observe(this, this::handleApplyResult);

        // Each tap on the view bound as titleText reads the current input. Empty input is dropped
        // before logging, so only non-empty codes are logged and submitted. An exception in the
        // chain is reported and shown as the generic error dialog.
        mTextChangeSubscription = RxView.clicks(binding.titleText)
                .map(o -> binding.inputText.getText())
                .filter(editable -> !TextUtils.isEmpty(editable))
                .doOnNext(o -> EventTracker.EventName.CLICK_APPLY_COUPON_ON_COUPON_PAGE.log())
                .subscribe(mViewModel::submitPromoCode, e -> handleError(e));
    }

    @Override
    public void onDestroyView() {
        // Disposing stops taps on the old binding from submitting; clearing the field makes a
        // second call a no-op.
        if (mTextChangeSubscription != null) {
            mTextChangeSubscription.dispose();
            mTextChangeSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * Nothing to release or restore here; the overrides only satisfy the base fragment.
     */
    @Override
    public void releaseImages() {

    }

    @Override
    public void restoreImages() {

    }

    private void updateScrollProgress(ScrollFormBinding binding, int maxScroll) {
        int progress = binding.scrollView.getScrollY();
        setScrollFraction(progress, maxScroll);
    }

    private void handleError(Throwable e) {
        CrashReporter.INSTANCE.reportException(e);
        showGenericError();
    }

    private void setScrollFraction(int scrollPosition, int max) {
        // The action bar is reached through the activity, which may already be gone when a late
        // scroll event arrives.
        ActionBarManager toolbar = getBaseActivity() == null ? null : getBaseActivity().getActionBarManager();
        if (toolbar != null && toolbar.isScrollFadeEnabled()) {
            // Negative offsets are clamped to 0. With max 200, a scroll of 50 gives 0.25 and a
            // scroll of 300 gives 1.0. With max 0, every position is >= max, so the division is
            // never reached.
            scrollPosition = Math.max(0, scrollPosition);
            if (scrollPosition >= max) {
                toolbar.setScrollFraction(1.0f);
            } else {
                toolbar.setScrollFraction(((float) scrollPosition) / (float) max);
            }
        }
    }

    /**
     * The order of checks matters: an unrecoverable error ends handling with a dialog, and a
     * pending deeplink ends it with navigation. Only then are the spinner, keyboard and message
     * updated.
     */
    private void handleApplyResult(ApplyPromoCodeViewState state) {
        if (state.hasUnrecoverableError()) {
            showGenericError();
            return;
        }

        if (!TextUtils.isEmpty(state.getDeeplinkToProcess())) {
            // The view model is told the deeplink was handled before navigation starts.
            mViewModel.onDeeplinkProcessed();
            DeepLink dl = new DeepLink(state.getDeeplinkToProcess());
            DeepLinkNavigator.navigate(getBaseActivity(), dl);
            return;
        }

        withMainFragment((activity, mainFragment) -> {
            if (state.isLoading()) {
                mainFragment.showLoadingSpinner();
            } else {
                mainFragment.hideLoadingSpinner();
            }
        });

        // The keyboard is hidden on every state that reaches this point, including loading states.
        AssertUtil.hideKeyboard(getBinding().scrollView);

        // A subscription dialog takes precedence over the gift-card popup. The popup is only
        // considered while gift cards are enabled, and then the inline label is hidden because the
        // popup carries the message.
        if (state.getSubscriptionDialogSpec() != null) {
            mViewModel.onSubscriptionDialogShown();
            showSubscriptionDialog(state.getSubscriptionDialogSpec());
        } else if (AppConfig2.getInstance().shouldShowGiftCards() && state.shouldShowAppliedCommerceCashCodePopup()) {
            mViewModel.onCommerceCashPopupShown();
            showGiftCardRedeemPopup(state.getMessage(), state.getSubtitle());
            ViewUtils.hide(getBinding().labelText);
        } else {
            ViewUtils.setTextOrHide(getBinding().labelText, state.getMessage());
        }
        // Red or green is chosen from isErrored alone, even when the label was hidden or set
        // empty.
        getBinding().labelText.setTextColor(getResources().getColor(state.isErrored() ? R.color.red : R.color.green));

    }

    private void showGiftCardRedeemPopup(String code, String detail) {
        EventTracker.EventName.IMPRESSION_MOBILE_GIFT_CARD_REDEEM_POPUP.log();
        // Deferred until the activity is ready; the dialog receives the state's message and
        // subtitle.
        runWhenReady(new BaseWishFragment.WishCallback<PromoCodeActivity>() {
            @Override
            public void onReady(PromoCodeActivity activity) {
                activity.showDialog(AppliedCommerceCashCodeDialog.Companion.newInstance(code, detail));
            }
        });
    }

    private void showSubscriptionDialog(SubscriptionActionLockDialogSpec spec) {
        Context context = getContext();
        // Returns silently when the fragment is detached, since the dialog needs a context.
        if (context == null) {
            return;
        }

        SubscriptionActionDialog.Companion.create(context, spec, "promo").show();
    }

    /**
     * Both confirming and dismissing the dialog close the screen, so an unrecoverable error always
     * leaves this page.
     */
    private void showGenericError() {
        DialogFactory<BaseActivity> dialog = DialogFactory.createErrorDialog(getString(R.string.something_went_wrong));
        getBaseActivity().showDialog(dialog, new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultData) {
                getBaseActivity().closeScreen();
            }

            @Override
            public void onDismissed(BaseDialogFragment dialog) {
                getBaseActivity().closeScreen();
            }
        });
    }
}
