/*
 * Card payment form that builds its fields from a layout, tracks their validity through the
 * CreditCardFormDelegate callbacks and turns them into a parameter bundle. initialize must run
 * first, since every other method uses the views it looks up. The number field reports card type
 * changes, which set the security code's length, and each input reports completion, which clears a
 * red mark left by a refused validateAndCollect. setState and refresh both refill the billing
 * address from the connector's cart shipping address.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardBaseEditText;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCreditCardField;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCvvEditText;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormDelegate;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormExpiryDateEditText;
import com.dorrenia.wish.activity.cart.shipping.ShippingAddressFormView;
import com.dorrenia.wish.cart.action.CardPaymentFlow;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.util2.CardIconResolver;

/**
 * The card form: number, expiry and security code, and the billing address (the shipping address
 * unless the user switches it off). validateAndCollect hands the values to the card payment flow.
 */
public class CreditCardPaymentFormView extends PaymentFormView implements CreditCardFormDelegate {
    protected CreditCardFormCreditCardField cardNumberField;
    protected CreditCardFormExpiryDateEditText expiryDateInput;
    protected CreditCardFormCvvEditText cvvInput;
    protected ShippingAddressFormView billingAddressForm;
    protected View useShippingAddressRow;
    protected SwitchCompat useShippingAddressSwitch;

    public CreditCardPaymentFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLayoutId() {
        return R.layout.cart_fragment_payment_form_credit_card;
    }

    @Override
    public String getPaymentModeName() {
        // The constant's name, "CREDIT_CARD", not its cart mode name "CreditCard" or its key
        // "PaymentModeCC".
        return PaymentMode.CartBillingEvent.CREDIT_CARD.name();
    }

    @Override
    public void initialize() {
        // Attached to this view, so the findViewById calls below find the children; before it they
        // would return null.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        cardNumberField = findViewById(R.id.payment_credit_card_number);
        expiryDateInput = findViewById(R.id.payment_expiry_date);
        cvvInput = findViewById(R.id.payment_security_code);
        billingAddressForm = findViewById(R.id.cart_fragment_payment_form_credit_card_billing_address);
        useShippingAddressRow = findViewById(R.id.cart_fragment_payment_form_credit_card_use_shipping_row);
        useShippingAddressSwitch = findViewById(R.id.cart_fragment_payment_form_credit_card_use_shipping_switch);
        billingAddressForm.initForm();
        // The typed digits in the number's colour; each input reports here once it is complete.
        for (CreditCardBaseEditText input : cardInputs()) {
            input.setTextColor(getResources().getColor(R.color.text_primary));
        }
        cardNumberField.setDelegate(this);
        expiryDateInput.setDelegate(this);
        cvvInput.setDelegate(this);
    }

    /**
     * A card input that became valid loses the mark of a refused submit.
     */
    @Override
    public void onInputComplete() {
        // Invalid inputs keep their colour, so red stays until that input itself becomes valid.
        for (CreditCardBaseEditText input : cardInputs()) {
            if (input.isValid()) {
                input.setTextColor(getResources().getColor(R.color.text_primary));
            }
        }
    }

    @Override
    public void onCardTypeChanged(CardIconResolver.CardType type) {
        // The security code rechecks its text at once, so a code already typed can turn invalid
        // when the number's type changes.
        cvvInput.setCardType(type);
    }

    private CreditCardBaseEditText[] cardInputs() {
        return new CreditCardBaseEditText[]{cardNumberField.getEditText(), expiryDateInput, cvvInput};
    }

    @Override
    public void populate(PaymentFormState state) {
        // Refills from the cart's shipping address rather than from the values in the state.
        refreshPaymentForm();
    }

    /**
     * With a shipping address the billing address starts as that one.
     */
    protected void populateShippingSummary() {
        // No connector or no shipping address leaves the address form as it was.
        ShippingAddress shippingAddress = getUiConnector() != null ? getUiConnector().getCartContext().getShippingAddress() : null;
        if (shippingAddress != null) {
            billingAddressForm.populateAddress(shippingAddress);
        }
        useShippingAddressRow.setVisibility(GONE);
    }

    public void refreshPaymentForm() {
        populateShippingSummary();
    }

    protected void refreshBillingAddressSection() {
        // A missing or unchecked switch shows the address form; checked hides it, which also drops
        // the address check in validateAndCollect.
        boolean useShipping = useShippingAddressSwitch != null && useShippingAddressSwitch.isChecked();
        billingAddressForm.setVisibility(useShipping ? GONE : VISIBLE);
    }

    @Override
    public void refresh() {
        refreshPaymentForm();
    }

    @Override
    public boolean isSubmittable() {
        // Card inputs only; the billing address is checked in validateAndCollect.
        return cardNumberField.isNumberValid() && expiryDateInput.isValid() && cvvInput.isValid();
    }

    /**
     * The card's values under the keys the card payment flow reads; false while one is missing.
     */
    @Override
    public boolean validateAndCollect(Bundle parameters) {
        // A hidden address form is not checked for missing fields.
        if (!isSubmittable() || (billingAddressForm.getVisibility() == VISIBLE && !billingAddressForm.getMissingFields().isEmpty())) {
            // Each refused card input is marked red, as the number field marks a wrong number.
            for (CreditCardBaseEditText input : cardInputs()) {
                if (!input.isValid()) {
                    input.setTextColor(Color.RED);
                }
            }
            if (billingAddressForm.getVisibility() == VISIBLE) {
                billingAddressForm.highlightMissingFields();
            }
            return false;
        }
        // Unlike the base class, nothing from the form state is copied in; the month goes in
        // without a leading zero, 5 as "5", and the year in four digits.
        parameters.putString(CardPaymentFlow.PARAM_CARD_NUMBER, cardNumberField.getText());
        parameters.putString(CardPaymentFlow.PARAM_EXPIRY_MONTH, String.valueOf(expiryDateInput.getMonth()));
        parameters.putString(CardPaymentFlow.PARAM_EXPIRY_YEAR, String.valueOf(expiryDateInput.getYear()));
        parameters.putString(CardPaymentFlow.PARAM_CVV, cvvInput.getText().toString());
        // Read from billingAddressForm whether or not it is visible.
        parameters.putParcelable(CardPaymentFlow.PARAM_BILLING_ADDRESS, billingAddressForm.getEnteredShippingAddress());
        return true;
    }

    public void onDestroy() {
        // Also reached through the base cleanup().
        billingAddressForm.reset();
    }
}
