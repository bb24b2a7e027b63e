/*
 * Content of the billing sheet: a CreditCardPaymentFormView, a title, a subtitle and a save
 * button. bindData must run first. It stores the host fragment and CartInfo, registers this view
 * as the form's PaymentFormUiConnector, starts the form from an empty state and wires the button.
 * The save button and onFormSubmitted both lead to submitBillingInfo. That method validates the
 * form into a Bundle and passes it, with the CartInfo, to host.saveBillingInfo. Errors go through
 * host.showError, and most connector callbacks do nothing.
 */
package com.dorrenia.wish.activity.feed.auction;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.cart.billing.paymentform.CreditCardPaymentFormView;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormListener;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormUiConnector;
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.CartInfo;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class BillingInfoDialogView extends FrameLayout implements PaymentFormUiConnector {

    /**
     * The form reaches this through getCartContext. It is the same instance that
     * AuctionShippingBillingFragment updates after a shipping save.
     */
    private CartInfo cartContext;

    /**
     * Set only in bindData. showError and submitBillingInfo use it without checking, so bindData
     * must come first.
     */
    private AuctionShippingBillingFragment host;

    private CreditCardPaymentFormView paymentForm;
    private ThemedTextView titleText;
    private ThemedTextView subtitleText;
    private ThemedTextView saveButton;

    public BillingInfoDialogView(Context context) {
        this(context, null);
    }

    public BillingInfoDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillingInfoDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor inflates the layout, so the child fields exist before bindData is
        // called.
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout as its children, so rootView
        // here is this view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.auction_billing_info_dialog_fragment, this);
        paymentForm = rootView.findViewById(R.id.auction_billing_info_view);
        titleText = rootView.findViewById(R.id.auction_billing_info_title);
        subtitleText = rootView.findViewById(R.id.auction_billing_info_subtitle);
        saveButton = rootView.findViewById(R.id.auction_billing_info_button);

    }

    public void bindData(AuctionShippingBillingFragment host, final CartInfo cartContext,
                         String title,
                         String subtitle) {
        this.host = host;
        this.cartContext = cartContext;
        // The connector is registered before initialize and populate, so callbacks from the form
        // reach this view from the start.
        paymentForm.setUiConnector(this);
        paymentForm.initialize();

        // A fresh default state: the card fields start empty and nothing is prefilled from
        // cartContext.
        PaymentFormView.PaymentFormState paymentFormState = new PaymentFormView.PaymentFormState();
        paymentForm.populate(paymentFormState);

        titleText.setText(title);
        subtitleText.setText(subtitle);
        saveButton.setText(R.string.save_info);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_AUCTIONS_BILLING_SAVE);

                submitBillingInfo();
            }
        });
    }

    public void onPaymentFieldChanged(PaymentFormListener paymentFormView) {
    }

    @Override
    public void onFormShown() {
    }

    @Override
    public void onFormHidden() {
    }

    @Override
    public void onFormCleared() {
    }

    public void onPaymentValidated(String paymentErrorText, boolean complete, boolean locked) {
    }

    public void onPaymentMethodChanged(PaymentMode.CartBillingEvent eventType, boolean fromCustomButton) {
    }

    @Override
    public void setCustomButtonListenerIfNeeded(PaymentFormView view) {

    }

    @Override
    public CartContext getCartContext() {
        return cartContext;
    }

    public void showError(String errorMessage) {
        host.showError(errorMessage);
    }

    public void submitBillingInfo() {
        if (paymentForm != null) {
            final Bundle paymentBundle = new Bundle();
            // validateAndCollect fills the bundle. If it returns false, a generic required-fields
            // error is shown and nothing is sent.
            if (!paymentForm.validateAndCollect(paymentBundle)) {
                host.showError(getResources().getString(R.string.please_provide_information_in_all_required_fields));
                return;
            }
            // The host forwards to the presenter, which runs a credit-card PaymentFlow with this
            // bundle.
            host.saveBillingInfo(paymentBundle, cartContext);
        }
    }

    public void setReloadCartOnReenter(boolean reload) {
    }

    public void onPaymentSubmitStarted() {
    }

    public void onPaymentSubmitFinished() {
    }

    @Override
    public void onFormReady() {
    }

    public void onPaymentFormRefreshed() {
    }

    public void onPaymentActivityResult(Class intentToRestart) {
    }

    @Override
    public void setFormListener(PaymentFormListener listener) {
    }

    @Override
    public void onBillingEvent(PaymentMode.CartBillingEvent eventName, boolean withWaitingTitleText) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void resetCartSession() {
    }

    /**
     * Errors reported by the form use the host's error dialog, the same as validation failures.
     */
    @Override
    public void showErrorPopup(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public void onActivityRequested(Class<?> activityClass) {
    }

    @Override
    public void onFormFocused() {
    }

    @Override
    public void onFormChanged() {
    }

    @Override
    public void onFormSubmitted() {
        // The form's own submit takes the same path as the save button, without logging the click
        // event.
        submitBillingInfo();
    }

    @Override
    public void onFormError() {
    }

    @Override
    public void onFieldUpdated(String fieldName, boolean isOptional, boolean isOptionalField) {
    }
}
