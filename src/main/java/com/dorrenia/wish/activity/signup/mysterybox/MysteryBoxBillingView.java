/*
 * Billing step of the mystery box checkout. It builds its content from a header with two sections,
 * a credit card form and a PayPal form, and shows one form at a time. The primary action validates
 * whichever form the header has selected and sends the collected Bundle to the main fragment's
 * updateCreditCard. No-thanks, cancel, error, reload, reset and hide-progress requests are each
 * passed to the main fragment through withMainFragment. Lifecycle calls go to the base first, then
 * to both forms. Every method that touches binding2 depends on getContentView having run, which
 * the base bindView triggers.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftFragment;
import com.dorrenia.wish.activity.signup.freegift.FreeGiftBaseFragment;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormListener;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormUiConnector;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.databinding.MysteryBoxBillingBinding;
import com.dorrenia.wish.util2.AssertUtil;

@SuppressLint("ViewConstructor")
public class MysteryBoxBillingView extends MysteryBoxFreeGiftView
        implements PaymentMode.Listener, PaymentFormUiConnector {

    /**
     * Null until getContentView runs. The lifecycle methods return early while it is null, but
     * setupPaymentSections and the show methods dereference it without a check.
     */
    private MysteryBoxBillingBinding binding2;
    /**
     * The section to open first. It may be null, in which case setupPaymentSections picks a form
     * by header visibility.
     */
    private PaymentMode.CartBillingEvent initialSection;

    public MysteryBoxBillingView(
            FreeGiftBaseFragment freeGiftFragment,
            PaymentMode.CartBillingEvent section) {
        super(freeGiftFragment);
        initialSection = section;
    }

    @Override
    protected CharSequence getButtonText() {
        // Formats the cart's total price text into the pay_amount_shipping string. This needs a
        // non-null free gift cart, which MysteryBoxFragment checks before building this view.
        return getContext().getString(R.string.pay_amount_shipping, getFreeGiftFragment()
                .getFreeGiftCart().getTotalPriceText());
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public CartContext getCartContext() {
        return getFreeGiftFragment().getCartContext();
    }

    @Override
    protected CharSequence getTitleText() {
        return getFreeGiftFragment().getFreeGiftCart().getTitle();
    }

    @Override
    protected View getContentView() {
        // Logged each time the content is built, which happens once per bindView.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MYSTERY_BOX_BILLING);

        binding2 = MysteryBoxBillingBinding.inflate(LayoutInflater.from(getContext()));
        binding2.headerView.setSignupFreeGiftFragment(getFreeGiftFragment());
        binding2.headerView.setCallback(this);

        binding2.creditCardForm.setUiConnector(this);
        binding2.creditCardForm.initialize();
        // Keeps the form's top padding, applies it to the bottom as well, and zeroes the sides.
        // For example, padding of 16,24,16,8 becomes 0,24,0,24.
        int padding = binding2.creditCardForm.getPaddingTop();
        binding2.creditCardForm.setPadding(0, padding, 0, padding);
        binding2.creditCardForm.setup();

        binding2.payPalForm.setUiConnector(this);
        binding2.payPalForm.initialize();

        // Must come after both forms are initialized, because it resets the state and visibility
        // of one of them.
        setupPaymentSections(initialSection);

        return binding2.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding2 == null) {
            return;
        }
        if (binding2.creditCardForm != null) {
            binding2.creditCardForm.onResume();
        }

        if (binding2.payPalForm != null) {
            binding2.payPalForm.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding2 == null) {
            return;
        }
        if (binding2.creditCardForm != null) {
            binding2.creditCardForm.onPause();
        }

        if (binding2.payPalForm != null) {
            binding2.payPalForm.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The base is torn down first, then each form, and each form only if the binding holds it.
        super.onDestroy();
        if (binding2 == null) {
            return;
        }
        if (binding2.creditCardForm != null) {
            binding2.creditCardForm.onDestroy();
        }

        if (binding2.payPalForm != null) {
            binding2.payPalForm.onDestroy();
        }
    }

    @Override
    protected void onPrimaryAction() {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MYSTERY_BOX_BILLING_DONE);
        AssertUtil.assertValid(this);
        final Bundle bundle = new Bundle();
        // Read at click time from the header. Any section other than PAYPAL, including
        // CREDIT_CARD, uses the credit card form.
        final PaymentMode.CartBillingEvent selectedSection = binding2.headerView.getSelectedSection();
        final PaymentFormView formView = selectedSection == PaymentMode.CartBillingEvent.PAYPAL
                ? binding2.payPalForm : binding2.creditCardForm;
        // validateAndCollect fills the bundle. When it returns false, nothing is sent on. The
        // bundle and section are final so the deferred callback can capture them.
        if (formView.validateAndCollect(bundle)) {
            getFreeGiftFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, SignupFreeGiftFragment>() {
                @Override
                public void onMainFragmentReady(BaseActivity activity, SignupFreeGiftFragment mainFragment) {
                    mainFragment.updateCreditCard(selectedSection, bundle);
                }
            });
        }
    }

    @Override
    protected void onSecondaryAction() {
        // No thanks
        EventTracker.logEvent(EventTracker.EventName.CLICK_MYSTERY_BOX_BILLING_NO_THANKS);
        // The click event and the confirm-close modal impression are logged together, before the
        // main fragment handles no-thanks.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MYSTERY_BOX_BILLING_CONFIRM_CLOSE_MODAL);
        getFreeGiftFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, SignupFreeGiftFragment>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, SignupFreeGiftFragment mainFragment) {
                mainFragment.onNoThanksClicked();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MYSTERY_BOX_BILLING_BACK);
        // The base returns false, so MysteryBoxFragment.onBackPressed goes on to move from billing
        // back to shipping after this event is logged.
        return super.onBackPressed();
    }

    @Override
    public void onBillingBack() {
        // The header's back is not direct navigation: it asks the main fragment to confirm
        // cancelling the payment.
        getFreeGiftFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, SignupFreeGiftFragment>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, SignupFreeGiftFragment mainFragment) {
                mainFragment.confirmCancelPayment();
            }
        });
    }

    public void setSelectedSection(PaymentMode.CartBillingEvent section) {
        // Called by MysteryBoxFragment.onPaymentSectionSelected. It passes true, unlike
        // showCreditCardSection and showPayPalSection, which pass false.
        if (binding2 != null && binding2.headerView != null) {
            binding2.headerView.selectSection(section, true);
        }
    }

    @Override
    public void setFormListener(PaymentFormListener paymentFormListener) {

    }

    public void setReloadCartOnReenter(boolean reloadCartOnReenter) {
        // getCartContext comes from the fragment. When it is null, the reload flag is not set.
        if (getCartContext() != null) {
            getCartContext().setReloadOnReenter(reloadCartOnReenter);
        }
    }

    @Override
    public void resetCartSession() {
        // Typed to MainPresenter because only base presenter methods are needed here, as in
        // onReloadCart and hideProgress.
        getFreeGiftFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, MainPresenter mainFragment) {
                mainFragment.resetCartSession();
            }
        });
    }

    @Override
    public void onReloadCart() {
        getFreeGiftFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, MainPresenter mainFragment) {
                mainFragment.reloadCart();
            }
        });
    }

    @Override
    public void showErrorPopup(String errorMessage) {
        getFreeGiftFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, SignupFreeGiftFragment>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, SignupFreeGiftFragment mainFragment) {
                // Logged inside the callback, so the impression is recorded only when the main
                // fragment is ready to show the popup.
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_FREE_GIFT_BILLING_ERROR_MODAL);
                mainFragment.showErrorPopup(errorMessage);
            }
        });
    }

    @Override
    public void onFormReset() {

    }

    @Override
    public void onFormSubmitted() {

    }

    @Override
    public void hideProgress() {
        getFreeGiftFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, MainPresenter mainFragment) {
                mainFragment.hideProgress();
            }
        });
    }

    @Override
    public void onFormReady() {

    }

    @Override
    public void onFormFocused() {

    }

    @Override
    public void onFormChanged() {

    }

    @Override
    public void onFormError() {

    }

    @Override
    public void onFormHidden() {

    }

    @Override
    public void onFormShown() {

    }

    @Override
    public void onFieldUpdated(String fieldType, boolean hasFocus, boolean hasText) {

    }

    @Override
    public void onFormCleared() {

    }

    @Override
    public void setCustomButtonListenerIfNeeded(PaymentFormView formView) {

    }

    @Override
    public void onActivityRequested(Class activityClass) {

    }

    public void setupPaymentSections(PaymentMode.CartBillingEvent defaultSelection) {
        // Both header summaries are filled from AppConfig for the current cart before a form is
        // chosen.
        CartContext cart = getFreeGiftFragment().getCartContext();
        binding2.headerView.setSectionInfo(PaymentMode.CartBillingEvent.CREDIT_CARD,
                AppConfig.getInstance().getCreditCardSummary(cart));
        binding2.headerView.setSectionInfo(PaymentMode.CartBillingEvent.PAYPAL, AppConfig.getInstance().getPayPalSummary(cart));
        // An explicit CREDIT_CARD or PAYPAL choice wins and returns. Null or any other value falls
        // through to the visibility check.
        if (defaultSelection != null) {
            switch (defaultSelection) {
                case CREDIT_CARD:
                    showCreditCardSection();
                    return;
                case PAYPAL:
                    showPayPalSection();
                    return;
            }
        }

        // Credit card takes priority when its header section is visible, then PayPal. If neither
        // is visible, neither form is touched.
        if (binding2.headerView.isVisible(PaymentMode.CartBillingEvent.CREDIT_CARD)) {
            showCreditCardSection();
        } else if (binding2.headerView.isVisible(PaymentMode.CartBillingEvent.PAYPAL)) {
            showPayPalSection();
        }
    }

    @Override
    public void onSubmit() {
        // A submit raised by a form goes through the same validation and hand-off as the primary
        // button.
        onPrimaryAction();
    }

    @Override
    public void onBillingEvent(PaymentMode.CartBillingEvent cartBillingEvent, boolean hasFocus) {

    }

    @Override
    public void onCreditCardSelected() {
        showCreditCardSection();
    }

    @Override
    public void onSectionChanged(PaymentMode.CartBillingEvent oldSection,
                                 PaymentMode.CartBillingEvent newSection) {
        switch (oldSection) {
            case CREDIT_CARD:
                showCreditCardSection();
                return;
            case PAYPAL:
                showPayPalSection();
                return;
            default: {
            }
        }
    }

    /**
     * Hides PayPal and replaces the credit card form's state with a fresh PaymentFormState each
     * time, so entries in this form are reset whenever the section is shown.
     */
    private void showCreditCardSection() {
        binding2.payPalForm.setVisibility(View.GONE);
        binding2.creditCardForm.setState(new PaymentFormView.PaymentFormState());
        binding2.creditCardForm.setVisibility(View.VISIBLE);
        binding2.headerView.selectSection(PaymentMode.CartBillingEvent.CREDIT_CARD, false);
    }

    /**
     * Mirror of showCreditCardSection: hides the card form and shows PayPal with a fresh state.
     */
    protected void showPayPalSection() {
        binding2.creditCardForm.setVisibility(GONE);
        binding2.payPalForm.setState(new PaymentFormView.PaymentFormState());
        binding2.payPalForm.setVisibility(VISIBLE);
        binding2.headerView.selectSection(PaymentMode.CartBillingEvent.PAYPAL, false);
    }


}
