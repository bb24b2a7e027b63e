/*
 * Builds the cart's payment section as a vertical stack of payment-way tabs, a scrolling form area
 * and a save button, then opens one tab. Tab visibility follows the cart context's supported modes
 * and the app config's credit-card switch, and is worked out again whenever the cart refreshes or
 * a form changes. Picking a section builds its form view, which calls back through the
 * PaymentFormUiConnector methods. Submitting validates that form into a bundle and hands it, with
 * the section, to the cart service fragment once that fragment is ready.
 */
package com.dorrenia.wish.activity.cart.billing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.dorrenia.home.R;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.activity.cart.billing.paymentform.CreditCardPaymentFormView;
import com.dorrenia.wish.activity.cart.billing.paymentform.KlarnaPayInFourPaymentFormView;
import com.dorrenia.wish.activity.cart.billing.paymentform.PayPalPaymentFormView;
import com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer.AchPaymentFormView;
import com.dorrenia.wish.activity.cart.billing.paymentform.offlinecash.OfflineCashPaymentFormView;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormListener;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormUiConnector;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormView;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.activity.cart.CartSectionView;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.config.AppConfig2;

/**
 * The cart's payment section: the tabs of the ways to pay the cart allows, opened on one of them.
 * Picking a tab runs that way's payment flow through the cart service fragment. Variants (the
 * commerce loan) choose their own sections in setupSections.
 */
public class BasePaymentForm extends CartSectionView implements PaymentFormUiConnector {
    /**
     * When true, the opening selection passes false as selectSection's second argument; see
     * setupSections.
     */
    private final boolean isReConnect;
    /**
     * Section to open first; null falls back to the cart context's current payment mode.
     */
    private final PaymentMode.CartBillingEvent startSection;
    protected PaymentMethodHeaderView sectionManager;
    private FrameLayout formContainer;
    private Button saveButton;
    private PaymentFormView paymentForm;
    /**
     * Last section given to showPaymentForm; onFormSubmitted falls back to the parent section
     * while it is null.
     */
    private PaymentMode.CartBillingEvent shownSection;

    public BasePaymentForm(CartFragment cartFragment, CartActivity activity, Bundle savedInstanceState,
                           boolean isReConnect, PaymentMode.CartBillingEvent startSection) {
        super(cartFragment, activity, savedInstanceState);
        this.isReConnect = isReConnect;
        this.startSection = startSection;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        sectionManager = new PaymentMethodHeaderView(getContext());
        addView(sectionManager);
        formContainer = new FrameLayout(getContext());
        // The form scrolls between the tabs and the save button, so a long one (the card's billing
        // address) is laid out whole on a small screen.
        ScrollView formScroll = new ScrollView(getContext());
        formScroll.addView(formContainer);
        // Zero height with weight 1 lets the scroll view take the space left between the tabs and
        // the save button, so the button stays on screen.
        addView(formScroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        saveButton = new Button(getContext());
        saveButton.setText(R.string.save_info);
        saveButton.setOnClickListener(view -> onFormSubmitted());
        addView(saveButton);
        // The header gets the cart fragment before setupSections, which selects a tab on it.
        sectionManager.setCartFragment(getCartFragment());
        setupSections(savedInstanceState);
    }

    /**
     * The tabs of the cart's ways to pay, opened on the section asked for (or the parent one).
     */
    protected void setupSections(Bundle savedInstanceState) {
        prepareSections();
        PaymentMode.CartBillingEvent section = startSection != null ? startSection : getParentBillingSection();
        // When both sources give null, nothing is selected and no form is shown until one is
        // picked.
        if (section != null) {
            sectionManager.selectSection(section, !isReConnect);
        }
    }

    /**
     * Shows the tabs of the ways to pay the cart lists (all of them when it lists none).
     */
    protected void prepareSections() {
        CartContext cartContext = getCartFragment().getCartContext();
        java.util.List<Cart.SwitchPaymentMode> supported = cartContext != null ? cartContext.getSupportedPaymentModes() : null;
        for (PaymentMode.CartBillingEvent section : PaymentMode.CartBillingEvent.values()) {
            // A null or empty list leaves every tab as it already was; otherwise a tab shows only
            // if the list holds its switch mode, e.g. a list holding a single mode's value hides
            // every other tab.
            if (supported != null && !supported.isEmpty()) {
                sectionManager.setSectionVisible(section, supported.contains(section.toSwitchPaymentMode()));
            }
        }
        // Set after the loop so the config switch overrides the cart's list: a cart listing credit
        // card still hides the tab when the config disables cards, and the tab shows when cards
        // are enabled even if the cart does not list them.
        sectionManager.setSectionVisible(PaymentMode.CartBillingEvent.CREDIT_CARD, isCreditCardSectionShown());
    }

    protected PaymentMode.CartBillingEvent getParentBillingSection() {
        CartContext cartContext = getCartFragment().getCartContext();
        return cartContext != null ? PaymentMode.fromPaymentModeKey(cartContext.getPaymentMode()) : null;
    }

    protected boolean isCreditCardSectionShown() {
        return AppConfig2.getInstance().isCreditCardEnabled();
    }

    /**
     * The cart changed while the section shows: the tabs follow the cart's ways to pay.
     */
    public void onCartRefreshed() {
        prepareSections();
    }

    /**
     * Shows the form of the way to pay the user picked; ways without a form of their own (PayPal,
     * Google Pay...) only need the save button.
     */
    public void showPaymentForm(PaymentMode.CartBillingEvent section) {
        // The old form is dropped first, so a section with no branch below leaves paymentForm
        // null, and onFormSubmitted then sends an empty bundle without validation.
        shownSection = section;
        sectionManager.selectSection(section, false);
        formContainer.removeAllViews();
        paymentForm = null;
        if (section == PaymentMode.CartBillingEvent.CREDIT_CARD) {
            paymentForm = new CreditCardPaymentFormView(getContext(), null);
        } else if (section == PaymentMode.CartBillingEvent.OFFLINE_CASH) {
            OfflineCashPaymentFormView cashForm = new OfflineCashPaymentFormView(getContext());
            cashForm.setCartFragment(getCartFragment());
            paymentForm = cashForm;
        } else if (section == PaymentMode.CartBillingEvent.KLARNA_PAY_IN_FOUR) {
            KlarnaPayInFourPaymentFormView payInFourForm = new KlarnaPayInFourPaymentFormView(getContext());
            payInFourForm.setCartFragment(getCartFragment());
            paymentForm = payInFourForm;
        } else if (section == PaymentMode.CartBillingEvent.PAYPAL) {
            paymentForm = new PayPalPaymentFormView(getContext());
        } else if (section == PaymentMode.CartBillingEvent.VENMO) {
            paymentForm = new com.dorrenia.wish.activity.cart.billing.paymentform.VenmoPaymentFormView(getContext());
        } else if (section == PaymentMode.CartBillingEvent.ACH_BANK_TRANSFER) {
            AchPaymentFormView achForm = new AchPaymentFormView(getContext());
            // The billing info comes from getCartContext, so the cart context must be non-null
            // when the ACH tab opens.
            achForm.setup(getCartContext().getUserBillingInfo(), true, true, new AchPaymentFormView.Listener() {
                @Override
                public void onAddAccountClicked() {
                    // Adding an account goes through the same save path as the button.
                    onFormSubmitted();
                }

                @Override
                public void onAccountChosen(String cardId) {
                    // Choosing an existing account sets the payment mode straight away, keeping
                    // the pending checkout if there is one, without a submit.
                    withServiceFragment(serviceFragment -> serviceFragment.setPaymentMode(serviceFragment.hasPendingAction(), section));
                }

                @Override
                public void onAccountDeleted(String cardId) {
                    // The cart's list only picks an account; AchManagePaymentsActivity deletes them.
                }
            });
            paymentForm = achForm;
        }
        if (paymentForm != null) {
            // The connector is set before initialize and setup so the form can call back into this
            // section while it builds; each showing starts from a new empty state.
            paymentForm.setUiConnector(this);
            paymentForm.initialize();
            paymentForm.setup();
            paymentForm.setState(new PaymentFormView.PaymentFormState());
            formContainer.addView(paymentForm);
        }
    }

    // PaymentFormUiConnector

    @Override
    public CartContext getCartContext() {
        return getCartFragment().getCartContext();
    }

    @Override
    public void setFormListener(PaymentFormListener listener) {
    }

    @Override
    public void setCustomButtonListenerIfNeeded(PaymentFormView paymentFormView) {
        // Forms with their own next button submit through the same path as the save button.
        paymentFormView.setCustomNextButtonListener(view -> onFormSubmitted());
    }

    @Override
    public void onBillingEvent(PaymentMode.CartBillingEvent eventName, boolean withWaitingTitleText) {
        // Only moves the tab highlight; the shown form and shownSection stay as they were.
        sectionManager.selectSection(eventName, false);
    }

    @Override
    public void hideProgress() {
        // Each connector call is queued through withServiceFragment, so it runs once the cart's
        // main fragment is ready rather than at once.
        withServiceFragment(CartServiceFragment::hideProgress);
    }

    @Override
    public void resetCartSession() {
        withServiceFragment(CartServiceFragment::resetCartSession);
    }

    @Override
    public void showErrorPopup(final String errorMessage) {
        withServiceFragment(serviceFragment -> serviceFragment.showError(errorMessage));
    }

    @Override
    public void onActivityRequested(Class<?> activityClass) {
        getContext().startActivity(new Intent(getContext(), activityClass));
    }

    @Override
    public void onFormReady() {
    }

    @Override
    public void onFormFocused() {
    }

    @Override
    public void onFormCleared() {
    }

    @Override
    public void onFormChanged() {
        // A form change re-runs prepareSections through refresh, so tab visibility follows the
        // latest cart context.
        refresh();
    }

    /**
     * Saves the entered way to pay; during a checkout the order is placed next.
     */
    @Override
    public void onFormSubmitted() {
        // Example: submitting before any tab was picked uses the cart context's current payment
        // mode.
        final PaymentMode.CartBillingEvent section = shownSection != null ? shownSection : getParentBillingSection();
        final Bundle parameters = new Bundle();
        // validateAndCollect fills parameters; a false result stops here with nothing sent.
        if (paymentForm != null && !paymentForm.validateAndCollect(parameters)) {
            return;
        }
        withServiceFragment(serviceFragment -> {
            // Whether this is a checkout is read when the task runs, so the order is placed only
            // if an action is pending at that moment; paymentForm is also read then, not at submit
            // time.
            boolean checkout = serviceFragment.hasPendingAction();
            serviceFragment.proceedWithBilling(section, parameters, paymentForm, checkout, "billing_form");
        });
    }

    @Override
    public void onFormError() {
    }

    @Override
    public void onFieldUpdated(String fieldName, boolean isOptional, boolean isOptionalField) {
    }

    @Override
    public void onFormHidden() {
        // Hiding the form acts as the cart fragment's back action.
        getCartFragment().handleBack();
    }

    @Override
    public void onFormShown() {
    }

    private void withServiceFragment(final ServiceFragmentTask task) {
        // The task runs only inside this callback, so nothing reaches the service fragment before
        // the main fragment is ready.
        getCartFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment>() {
            @Override
            public void onMainFragmentReady(CartActivity activity, CartServiceFragment serviceFragment) {
                task.run(serviceFragment);
            }
        });
    }

    private interface ServiceFragmentTask {
        void run(CartServiceFragment serviceFragment);
    }

    @Override
    public void refresh() {
        // sectionManager is null until initialize runs, so a refresh before then does nothing.
        if (sectionManager != null) {
            onCartRefreshed();
        }
    }

    @Override
    public boolean isAvailable() {
        // The section is offered only while the cart fragment has a cart context, which
        // prepareSections and the forms read.
        return getCartFragment().getCartContext() != null;
    }

    @Override
    public int getActionBarTitleId() {
        return R.string.payment_method;
    }

    @Override
    public ActionBarManager.HomeButtonMode getActionBarHomeButtonMode() {
        return ActionBarManager.HomeButtonMode.BACK_ARROW;
    }

    @Override
    public void pauseLoading() {
        // Loading is forwarded to the header only after initialize has created it.
        if (sectionManager != null) {
            sectionManager.pauseLoading();
        }
    }

    @Override
    public void resumeLoading() {
        if (sectionManager != null) {
            sectionManager.resumeLoading();
        }
    }
}
