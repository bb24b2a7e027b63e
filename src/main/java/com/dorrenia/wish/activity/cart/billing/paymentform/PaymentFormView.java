/*
 * Base payment form that holds a PaymentFormState and defines the hooks subclasses override:
 * initialize and setup build the form, setState fills it through populate and loadLocations, and
 * validateAndCollect moves values into a bundle. By default the state's Bundle is copied into the
 * parameters and validateParameters decides, which here always accepts. The second set of methods
 * (refreshUi, fillParameters, reset, pause, resume, cleanup) forwards to the first, so subclasses
 * override only the first set.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the forms that take one way to pay (card, bank, cash...). The screen that shows a form
 * connects itself through setUiConnector, hands it a state and collects the entered values.
 */
public abstract class PaymentFormView extends LinearLayout {

    /**
     * What the user entered so far, kept across the screen's re-creation.
     */
    public static class PaymentFormState {
        /**
         * getValues returns this very Bundle, so values written through it are what
         * validateAndCollect and saveState copy.
         */
        private final Bundle values = new Bundle();

        public Bundle getValues() {
            return values;
        }
    }

    protected PaymentFormUiConnector uiConnector;
    private PaymentFormState state;

    public PaymentFormView(Context context) {
        // Every constructor ends in the three-argument one, so the vertical orientation is set
        // however the view is built.
        this(context, null);
    }

    public PaymentFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * The cart payment mode the form enters, or null for a form that is not one of the cart's.
     */
    public String getPaymentModeName() {
        return null;
    }

    public void setUiConnector(PaymentFormUiConnector uiConnector) {
        this.uiConnector = uiConnector;
    }

    public PaymentFormUiConnector getUiConnector() {
        return uiConnector;
    }

    public void initialize() {
    }

    public void setup() {
        setupListeners();
    }

    protected void setupListeners() {
    }

    /**
     * Fills the form from a state: what was entered before, or an empty state for a new entry.
     */
    public void setState(PaymentFormState state) {
        // Stored before populate and loadLocations run, so both can also read it through getState.
        this.state = state;
        populate(state);
        loadLocations(state);
    }

    public PaymentFormState getState() {
        return state;
    }

    public void populate(PaymentFormState state) {
    }

    public void loadLocations(PaymentFormState state) {
    }

    public void refresh() {
    }

    public boolean isSubmittable() {
        return true;
    }

    public void setCustomNextButtonListener(OnClickListener listener) {
    }

    public int getFloatingNextButtonTopPadding() {
        return 0;
    }

    public boolean validateParameters(Bundle parameters) {
        return true;
    }

    /**
     * Puts the entered values into the bundle; false when they are not complete.
     */
    public boolean validateAndCollect(Bundle parameters) {
        if (state != null) {
            // putAll overwrites keys already in the bundle, so state values win over earlier ones
            // of the same name.
            parameters.putAll(state.getValues());
        }
        return validateParameters(parameters);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    // The hooks of a form hosted outside the cart (the manage payments screen drives its form
    // through these).

    public void initializeUi() {
    }

    public void refreshUi(PaymentFormState state) {
        setState(state);
    }

    public boolean fillParameters(Bundle parameters) {
        // Dispatches to the subclass's validateAndCollect, such as the card form's.
        return validateAndCollect(parameters);
    }

    public boolean hasUnsavedChanges() {
        return false;
    }

    public void saveState(Bundle outState) {
        if (state != null) {
            // Nothing is written when no state was set.
            outState.putAll(state.getValues());
        }
    }

    public void reset() {
        // A fresh state runs populate and loadLocations again, so those hooks see an empty Bundle.
        setState(new PaymentFormState());
    }

    public void pause() {
        onPause();
    }

    public void resume() {
        onResume();
    }

    public void cleanup() {
        onDestroy();
    }
}
