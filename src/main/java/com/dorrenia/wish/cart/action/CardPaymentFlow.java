/*
 * Turns raw card fields from a Bundle into a Braintree nonce and hands it, with collected device
 * data, to the subclass's submitCardPayment. On success the returned cart and billing info go into
 * the shared cart context. Subclasses decide through shouldTokenize whether this path runs at all,
 * and get onSave first on every save. The loading spinner is shown before tokenizing and hidden on
 * each reported success or error.
 */
package com.dorrenia.wish.cart.action;

import android.os.Bundle;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCallback;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.CreditCardBillingService;
import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;

/**
 * Saving a card: the card form's values are tokenized with Braintree, the device data is collected
 * and both go to the billing service through submitCardPayment; the cart then pays by card.
 */
public abstract class CardPaymentFlow extends PaymentFlow {
    /**
     * Bundle keys the caller fills before save. The four card fields are read as strings, the
     * billing address as a Parcelable ShippingAddress and the two flags as booleans.
     */
    public static final String PARAM_CARD_NUMBER = "ParamCreditCardNumber";
    public static final String PARAM_EXPIRY_MONTH = "ParamCreditCardExpiryMonth";
    public static final String PARAM_EXPIRY_YEAR = "ParamCreditCardExpiryYear";
    public static final String PARAM_CVV = "ParamCreditCardCvv";
    public static final String PARAM_BILLING_ADDRESS = "ParamBillingAddress";
    public static final String PARAM_SAVE_PAYMENT_METHOD = "ParamSavePaymentMethod";
    public static final String PARAM_MAKE_DEFAULT = "ParamMakeDefault";

    /**
     * Looked up from a new ServiceRegistry each time a flow is constructed; subclasses can reach
     * it.
     */
    protected final CreditCardBillingService paymentService = new ServiceRegistry().getService(CreditCardBillingService.class);

    public CardPaymentFlow(PaymentFlowListener<?> serviceFragment) {
        super(serviceFragment);
    }

    /**
     * When false, save returns right after onSave with no spinner, tokenizing or submit, so any
     * answer to the listener must come from onSave.
     */
    protected abstract boolean shouldTokenize();

    protected abstract void onSave(SaveListener saveListener, Bundle parameters);

    /**
     * This class always passes null for braintreeToken. Each callback hides the spinner and
     * answers the save listener, so one of them has to run for the screen to leave its loading
     * state.
     */
    protected abstract void submitCardPayment(Bundle parameters, String braintreeToken, String nonce, String deviceData,
                                              ShippingAddress billingAddress, boolean savePaymentMethod, boolean makeDefault,
                                              PaymentSuccessCallback successCallback, BaseApiService.ValueListener failureCallback);

    @Override
    public void prepare(PrepareListener prepareListener) {
        // A card form needs nothing loaded, so the flow reports ready at once, synchronously.
        prepareListener.onPrepared(this);
    }

    @Override
    public void save(final SaveListener saveListener, final Bundle parameters) {
        // Runs before the tokenize check, so subclasses get it on every save.
        onSave(saveListener, parameters);
        if (!shouldTokenize()) {
            return;
        }
        mServiceFragment.showLoadingSpinner();
        // The host supplies the Braintree fragment asynchronously. Failures in getting it and in
        // tokenizing both end in the onError below.
        mServiceFragment.withBraintreeFragment(new BraintreeCallback() {
            @Override
            public void onNonceReceived(final BraintreeFragment braintreeFragment) {
                CardBuilder cardBuilder = new CardBuilder()
                        .cardNumber(parameters.getString(PARAM_CARD_NUMBER))
                        .expirationMonth(parameters.getString(PARAM_EXPIRY_MONTH))
                        .expirationYear(parameters.getString(PARAM_EXPIRY_YEAR))
                        .cvv(parameters.getString(PARAM_CVV));
                Card.tokenize(braintreeFragment, cardBuilder, new PaymentMethodNonceCallback() {
                    @Override
                    public void success(final PaymentMethodNonce nonce) {
                        // Device data is collected with the same fragment after the nonce arrives;
                        // submit runs only once both are in hand.
                        DataCollector.collectDeviceData(braintreeFragment, new BraintreeResponseListener<String>() {
                            @Override
                            public void onResponse(String deviceData) {
                                submit(saveListener, parameters, nonce.getNonce(), deviceData);
                            }
                        });
                    }

                    @Override
                    public void failure(Exception exception) {
                        // Routes to the enclosing callback's onError so the spinner is hidden and
                        // the listener gets the exception's message, which may be null.
                        onError(exception.getMessage());
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                mServiceFragment.hideLoadingSpinner();
                saveListener.onError(CardPaymentFlow.this, errorMessage);
            }
        });
    }

    private void submit(final SaveListener saveListener, Bundle parameters, String nonce, String deviceData) {
        // A billing address in the Bundle wins. Otherwise the cart's shipping address is billed,
        // and that may itself be null.
        ShippingAddress billingAddress = (ShippingAddress) parameters.getParcelable(PARAM_BILLING_ADDRESS);
        if (billingAddress == null) {
            billingAddress = mServiceFragment.getCartContext().getShippingAddress();
        }
        // Save and make-default both default to true when the Bundle lacks those keys.
        submitCardPayment(parameters, null, nonce, deviceData, billingAddress,
                parameters.getBoolean(PARAM_SAVE_PAYMENT_METHOD, true), parameters.getBoolean(PARAM_MAKE_DEFAULT, true),
                new PaymentSuccessCallback() {
                    @Override
                    public void onSuccess(AchBillingInfo billingInfo, Cart cart) {
                        mServiceFragment.hideLoadingSpinner();
                        // Keeps the context's current shipping address and replaces the cart and
                        // billing info with what the server returned.
                        mServiceFragment.getCartContext().updateData(cart, mServiceFragment.getCartContext().getShippingAddress(), billingInfo);
                        mServiceFragment.getCartContext().setPaymentMode("PaymentModeCC");
                        saveListener.onSuccess(CardPaymentFlow.this);
                    }
                }, new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(String errorMessage) {
                        mServiceFragment.hideLoadingSpinner();
                        saveListener.onError(CardPaymentFlow.this, errorMessage);
                    }
                });
    }
}
