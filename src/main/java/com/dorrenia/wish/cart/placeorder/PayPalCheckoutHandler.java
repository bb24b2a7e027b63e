/*
 * Places a PayPal order by one of two paths, chosen by whether the cart context holds a PayPal
 * billing agreement token. With a token, it gets a Braintree fragment from the host, collects
 * device data and charges through FuturePayService. Without one, startCheckout registers auth,
 * error and cancel listeners on the fragment and launches a PayPal billing-agreement request. When
 * a payment method nonce arrives, it goes with device data to CheckoutService, the returned
 * billing info is stored in the cart context, and placeOrder runs again to re-choose the path. A
 * future-pay error marked retry clears the token and also re-enters placeOrder, which sends it
 * back through authorization.
 */
package com.dorrenia.wish.cart.placeorder;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.CheckoutService;
import com.dorrenia.wish.api.service.commerce.FuturePayService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;
import com.dorrenia.wish.checkout.braintree.BraintreeManager;
import com.dorrenia.wish.model.AchBillingInfo;

import java.util.HashMap;

public class PayPalCheckoutHandler extends PlaceOrderHandler {
    CheckoutService checkoutService = new CheckoutService();
    FuturePayService futurePayService = new FuturePayService();
    /**
     * These three listener fields are replaced on each startCheckout call and registered with
     * BraintreeManager against the fragment from that call's client-token callback.
     */
    PaymentMethodNonceCreatedListener authListener;
    BraintreeErrorListener authErrorListener;
    BraintreeCancelListener cancelListener;

    public PayPalCheckoutHandler(PlaceOrderHost host) {
        super(host);
    }

    @Override
    public void placeOrder(final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener) {
        // A null at any link of user billing info, PayPal info or billing agreement token sends
        // the flow to authorization. The checks run in this order so each later call is made only
        // on a non-null object.
        if (host.getCartContext().getUserBillingInfo() == null ||
                host.getCartContext().getUserBillingInfo().getPayPalInfo() == null ||
                host.getCartContext().getUserBillingInfo().getPayPalInfo().getBillingAgreementToken() == null ) {
            startCheckout(successListener, listener);
        } else {
            // Place order with previous billing agreement token
            final HashMap<String, String> extras = new HashMap<>();
            extras.put("cart_type", host.getCartContext().getCartType().toString());
            EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PAYPAL_ORDER, extras);

            host.resetCartSession();

            // The host answers with a BraintreeFragment, here named nonce, or with an error
            // message. DataCollector needs that fragment to gather device data before the charge
            // request.
            host.requestClientToken(new BraintreeCallback() {
                @Override
                public void onNonceReceived(BraintreeFragment nonce) {
                    DataCollector.collectDeviceData(nonce, new BraintreeResponseListener<String>() {
                        @Override
                        public void onResponse(String deviceDataCollector) {

                            // Computed inside the device-data callback, so it reads the cart
                            // context as it stands when the charge is sent. It is null unless the
                            // cart is express checkout and a cart exists.
                            String expressCheckoutSource = null;
                            if (host.getCartContext().getCartType() == CartContext.CartType.COMMERCE_EXPRESS_CHECKOUT &&
                                    host.getCartContext().getCart() != null) {
                                expressCheckoutSource = host.getCartContext().getCart().getCheckoutSource();
                            }

                            // Place order with previous billing agreement token
                            futurePayService.requestService(
                                deviceDataCollector,
                                host.getCartContext().getCurrencyCode(),
                                host.getCartContext().getCheckoutOptions(),
                                host.getCartContext().getCartType().getValue(),
                                expressCheckoutSource,
                                new FuturePayService.SuccessCallback() {
                                    @Override
                                    public void onSuccess(String orderId) {
                                        // Success resets checkout state, then reports the order id
                                        // through successListener with this handler as the source.
                                        resetCheckout();

                                        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PAYPAL_FUTURE_PAY_SUCCESS, extras);
                                        PlaceOrderResult result = new PlaceOrderResult();
                                        result.orderId = orderId;
                                        successListener.onSuccess(PayPalCheckoutHandler.this, result);
                                    }
                                },
                                new FuturePayService.ErrorCallback() {
                                    @Override
                                    public void onError(String errorMessage, boolean retry, int errorCode, CheckoutErrorSpec errorSpec) {
                                        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PAYPAL_FUTURE_PAY_ERROR, extras);
                                        // With retry, the failure listener is not called; the
                                        // outcome comes from the re-entered placeOrder. The
                                        // billing and PayPal info were non-null when this path was
                                        // chosen, and clearing the token makes the next pass take
                                        // startCheckout.
                                        if (retry) {
                                            // Clear out the billing agreement token and try again; placeOrder picks
                                            // the flow based on whether that token is present
                                            host.getCartContext().getUserBillingInfo().getPayPalInfo().clearBillingAgreementToken();
                                            placeOrder(successListener, listener);
                                        } else {
                                            // Without retry, a null message falls back to the
                                            // PayPal error string. The result then carries the
                                            // service's error code and its cart error spec.
                                            if (errorMessage == null) {
                                                errorMessage = WishApplication.getInstance().getString(R.string.paypal_payment_error);
                                            }
                                            PlaceOrderResult result = new PlaceOrderResult();
                                            result.errorMessage = errorMessage;
                                            result.errorCode = errorCode;
                                            result.applyCartResult(errorSpec);
                                            listener.onFailure(PayPalCheckoutHandler.this, result);
                                        }
                                    }
                                }
                            );
                        }
                    });
                }

                @Override
                public void onError(String errorMessage) {
                    // A client-token failure on the token path reports only a message. No error
                    // code or cart spec is set, unlike a future-pay failure.
                    host.hideProgress();
                    EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PAYPAL_FUTURE_PAY_ERROR, extras);
                    if (errorMessage == null) {
                        errorMessage = WishApplication.getInstance().getString(R.string.paypal_payment_error);
                    }
                    PlaceOrderResult result = new PlaceOrderResult();
                    result.errorMessage = errorMessage;
                    listener.onFailure(PayPalCheckoutHandler.this, result);
                }
            });
        }


    }

    /**
     * Authorization path. It resets the cart session and waits for a Braintree fragment, then
     * starts PayPal's billing-agreement flow. After authorization, it hands control back to
     * placeOrder.
     */
    private void startCheckout(final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener) {
        host.resetCartSession();

        final HashMap<String, String> extras = new HashMap<>();
        extras.put("cart_type", host.getCartContext().getCartType().toString());
        // flow_type marks these events as coming from the authorization path. The token path's
        // extras carry only cart_type.
        extras.put("flow_type", "checkout");

        host.requestClientToken(new BraintreeCallback() {
            @Override
                public void onNonceReceived(final BraintreeFragment nonce) {
                    // Progress is hidden before the PayPal request is launched. The
                    // CheckoutService callbacks hide it again once that request answers.
                    host.hideProgress();

                    authListener = new PaymentMethodNonceCreatedListener() {
                        @Override
                        public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethod) {
                            // The auth and error listeners each clear the fragment's listeners
                            // first, so the registration made below ends once a result arrives.
                            BraintreeManager.getInstance().removeListeners(nonce);
                            EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PAYPAL_AUTH_SUCCESS, extras);
                            EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_FUTURE_PAYPAL_AUTH_SUCCESS, extras);
                            // The session is reset again after authorization, before billing info
                            // is requested.
                            host.resetCartSession();

                            DataCollector.collectDeviceData(nonce, new BraintreeResponseListener<String>() {
                                @Override
                                public void onResponse(String deviceDataCollector) {
                                    // CheckoutService turns the payment method nonce and device
                                    // data into AchBillingInfo. It does not place the order
                                    // itself.
                                    checkoutService.requestService(
                                        paymentMethod,
                                        deviceDataCollector,
                                        host.getCartContext().getCartType().getValue(),
                                        new CheckoutService.SuccessCallback() {
                                            @Override
                                            public void onSuccess(AchBillingInfo billingInfo) {
                                                host.hideProgress();

                                                // Sets the payment mode to PayPal and replaces only
                                                // the billing info, keeping the current cart and
                                                // shipping address. The placeOrder call that follows
                                                // then checks this new billing info for a token.
                                                host.getCartContext().setPaymentMode("PaymentModePayPal");
                                                host.getCartContext().updateData(host.getCartContext().getCart(),
                                                        host.getCartContext().getShippingAddress(),
                                                        billingInfo);

                                                // Goes back through placeOrder flow with the updated billing info
                                                placeOrder(successListener, listener);
                                            }
                                        },
                                        new CheckoutService.ErrorCallback() {
                                            @Override
                                            public void onError(String errorMessage, int errorCode) {
                                                host.hideProgress();
                                                if (errorMessage == null) {
                                                    errorMessage = WishApplication.getInstance().getString(R.string.paypal_payment_error);
                                                }
                                                PlaceOrderResult result = new PlaceOrderResult();
                                                result.errorMessage = errorMessage;
                                                result.errorCode = errorCode;
                                                // A checkout failure reports a message and error
                                                // code but no cart error spec.
                                                listener.onFailure(PayPalCheckoutHandler.this, result);
                                            }
                                        }
                                    );
                                }
                            });
                        }
                    };
                    // An authorization error ignores the exception's details and always reports
                    // the generic PayPal error string, with no error code.
                    authErrorListener = new BraintreeErrorListener() {
                        @Override
                        public void onError(Exception error) {
                            BraintreeManager.getInstance().removeListeners(nonce);
                            EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PAYPAL_AUTH_ERROR, extras);
                            EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_FUTURE_PAYPAL_AUTH_ERROR, extras);

                            String errorMessage = WishApplication.getInstance().getString(R.string.paypal_payment_error);
                            PlaceOrderResult result = new PlaceOrderResult();
                            result.errorMessage = errorMessage;
                            listener.onFailure(PayPalCheckoutHandler.this, result);
                        }
                    };
                    // Cancellation records two analytics events and calls neither result listener.
                    cancelListener = new BraintreeCancelListener() {
                        @Override
                        public void onCancel(int requestCode) {
                            EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PAYPAL_CANCEL, extras);
                            EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_FUTURE_PAYPAL_AUTH_CANCEL, extras);
                        }
                    };
                    // Existing listeners on the fragment are removed before the three new ones are
                    // added. This keeps listeners from an earlier startCheckout call from staying
                    // registered alongside these.
                    BraintreeManager.getInstance().removeListeners(nonce);
                    BraintreeManager.getInstance().addListener(nonce, authErrorListener);
                    BraintreeManager.getInstance().addListener(nonce, authListener);
                    BraintreeManager.getInstance().addListener(nonce, cancelListener);

                    PayPalRequest request = new PayPalRequest();
                    request.userAction("commit");

                    EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_BILLING_NEXT_PAYPAL, extras);
                    // Launches PayPal's billing-agreement flow. The result arrives later through
                    // the auth, error or cancel listener registered above.
                    PayPal.requestBillingAgreement(nonce, request);
            }

            @Override
            public void onError(String errorMessage) {
                host.hideProgress();
                EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PAYPAL_AUTH_ERROR, extras);
                EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_FUTURE_PAYPAL_AUTH_ERROR, extras);
                // A null message from the client-token request falls back to the PayPal error
                // string. As on the token path, only the message is set.
                if (errorMessage == null) {
                    errorMessage = WishApplication.getInstance().getString(R.string.paypal_payment_error);
                }
                PlaceOrderResult result = new PlaceOrderResult();
                result.errorMessage = errorMessage;
                listener.onFailure(PayPalCheckoutHandler.this, result);
            }
        });
    }


}
