/*
 * Subclasses answer through the two listener interfaces. Each callback passes the flow itself, so
 * one listener can serve several flows and tell them apart. The host screen is fixed at
 * construction and shared with every subclass.
 */
package com.dorrenia.wish.cart.action;

import android.os.Bundle;

/**
 * One way to pay, as the billing screens run it: prepare loads what the form needs, save stores
 * the user's choice with the server and switches the cart's payment mode.
 */
public abstract class PaymentFlow {

    public interface PrepareListener {
        void onPrepared(PaymentFlow flow);

        void onError(PaymentFlow flow, String errorMessage);
    }

    public interface SaveListener {
        void onSuccess(PaymentFlow flow);

        void onError(PaymentFlow flow, String errorMessage);
    }

    /**
     * Set once in the constructor; subclasses reach the cart context, spinner and Braintree
     * fragment through it.
     */
    protected final PaymentFlowListener<?> mServiceFragment;

    public PaymentFlow(PaymentFlowListener<?> serviceFragment) {
        this.mServiceFragment = serviceFragment;
    }

    public abstract void prepare(PrepareListener prepareListener);

    public abstract void save(SaveListener saveListener, Bundle parameters);
}
