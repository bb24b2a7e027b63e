/*
 * Wraps a PaymentViewController that carries the view's calls to the payments web app as messages.
 * The constructor also records the host application in ApplicationHolder. The category field is
 * read at the moment load, authorize or finalize builds its message, so it must be set before
 * them. Availability and readiness come straight from the controller. Callbacks are added as
 * controller listeners.
 */
package com.selviren.mobile.sdk.api.payments;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import com.selviren.mobile.sdk.api.ApplicationHolder;
import com.selviren.mobile.sdk.internal.payments.PaymentMessageFactory;
import com.selviren.mobile.sdk.internal.payments.PaymentViewController;
import com.selviren.mobile.sdk.view.PaymentView;

/**
 * The payment view of the app's layouts. It hosts the payments web app through its
 * {@link PaymentViewController}: set the category, register a callback with
 * {@link #registerPaymentViewCallback}, then initialize ({@link #initialize}), load ({@link #load}),
 * authorize ({@link #authorize}) and finalize ({@link #finalize}).
 */
public class KlarnaPaymentView extends PaymentView {

    /**
     * Stays null until setCategory is called, and the message builders then receive null.
     */
    private String category;
    private final PaymentViewController paymentSDKController;

    public KlarnaPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before the controller is built, so the application is already recorded by the time
        // the controller exists.
        ApplicationHolder.INSTANCE.setApplication((Application) context.getApplicationContext());
        paymentSDKController = new PaymentViewController(this);
    }

    public PaymentViewController getPaymentSDKController() {
        return paymentSDKController;
    }

    @Override
    public KlarnaPaymentView getPaymentView() {
        return this;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public boolean isAvailable() {
        return paymentSDKController.isAvailable();
    }

    @Override
    public boolean isActive() {
        // Active means the controller reports itself ready.
        return paymentSDKController.isReady();
    }

    /** Registers a callback. */
    public void registerPaymentViewCallback(KlarnaPaymentCallback callback) {
        paymentSDKController.addListener(callback);
    }

    /** Initializes the payments app with the session's client token and the app's return URL. */
    public void initialize(String clientToken, String returnUrl) {
        // Doesn't use category; the other message calls do.
        paymentSDKController.sendMessage(PaymentMessageFactory.MessageBuilder.initializeMessage(clientToken, returnUrl));
    }

    /** Loads the category's form. */
    public void load(String sessionData) {
        // Sends the category that is current when load is called, so a later setCategory affects
        // only later calls.
        paymentSDKController.sendMessage(PaymentMessageFactory.MessageBuilder.loadMessage(category, sessionData));
    }

    /** Authorizes the payment. */
    public void authorize(boolean autoFinalize, String sessionData) {
        // The autoFinalize flag goes into the message along with the category and session data.
        paymentSDKController.sendMessage(
                PaymentMessageFactory.MessageBuilder.authorizeMessage(category, sessionData, autoFinalize));
    }

    /** Finalizes an authorization that required it. */
    public void finalize(String sessionData) {
        paymentSDKController.sendMessage(PaymentMessageFactory.MessageBuilder.finalizeMessage(category, sessionData));
    }
}
