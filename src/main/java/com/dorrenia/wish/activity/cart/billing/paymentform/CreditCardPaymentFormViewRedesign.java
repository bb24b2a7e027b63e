/*
 * A redesigned credit-card form. When the cart has a shipping address, it shows that address as a
 * compact summary, fills the billing address form from it and turns the use-shipping switch on.
 * Turning the switch off hides the summary, then shows and resets the billing form; turning it
 * back on refills the billing fields from the current shipping address. Without a shipping address
 * the use-shipping row is hidden.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.util2.AddressUtils;

public class CreditCardPaymentFormViewRedesign extends CreditCardPaymentFormView {
    private TextView shippingNameView;
    private TextView shippingAddressLineOneView;
    private TextView shippingCityStateView;
    private TextView shippingCountryView;
    private TextView shippingZipView;

    private LinearLayout compactShippingContainer;

    public CreditCardPaymentFormViewRedesign(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void populateShippingSummary() {
        if (getUiConnector().getCartContext().getShippingAddress() != null) {
            final ShippingAddress shippingAddress = getUiConnector().getCartContext().getShippingAddress();

            // Views are looked up on each call; these fields stay null if no shipping address was
            // present.
            compactShippingContainer = findViewById(R.id.compact_shipping_container);

            shippingNameView = findViewById(R.id.compact_shipping_name);
            shippingAddressLineOneView = findViewById(R.id.compact_shipping_address_line_one);
            shippingCityStateView = findViewById(R.id.compact_shipping_city_state);
            shippingCountryView = findViewById(R.id.compact_shipping_country);
            shippingZipView = findViewById(R.id.compact_shipping_zip);

            // The billing fields are filled before the form is hidden, so they hold the shipping
            // address while the switch is on.
            billingAddressForm.populateAddress(shippingAddress);

            shippingNameView.setText(shippingAddress.getName());
            shippingAddressLineOneView.setText(shippingAddress.getStreetAddressLineOne());
            shippingCityStateView.setText(shippingAddress.getCityAndState());
            shippingCountryView.setText(AddressUtils.getRegionName(shippingAddress.getCountryCode()));
            shippingZipView.setText(shippingAddress.getZipCode());

            useShippingAddressRow.setVisibility(View.VISIBLE);
            // Assigns the inherited switch field from this layout.
            useShippingAddressSwitch= findViewById(R.id.cart_fragment_payment_form_credit_card_use_shipping_switch);
            // Checked before its listener is attached below, so this first check does not run that
            // listener.
            useShippingAddressSwitch.setChecked(true);
            billingAddressForm.setVisibility(View.GONE);
            compactShippingContainer.setVisibility(View.VISIBLE);

            useShippingAddressRow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the row flips the switch, which then fires the
                    // checked-change listener.
                    useShippingAddressSwitch.toggle();
                }
            });

            useShippingAddressSwitch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Reads the address again at toggle time. Turning back on only refills the
                    // billing fields; it neither hides the billing form nor shows the summary
                    // again.
                    if (isChecked && getUiConnector().getCartContext().getShippingAddress() != null) {
                        final ShippingAddress shippingAddress = getUiConnector().getCartContext().getShippingAddress();
                        if (shippingAddress != null) {
                            billingAddressForm.populateAddress(shippingAddress);
                        }
                    } else if (!isChecked) {
                        compactShippingContainer.setVisibility(View.GONE);
                        billingAddressForm.setVisibility(View.VISIBLE);
                        billingAddressForm.reset();
                    }
                }
            });
        } else {
            useShippingAddressRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshPaymentForm() {
        super.refreshPaymentForm();
        // Runs after the base refresh, so the billing section is refreshed against the state the
        // base refresh leaves.
        refreshBillingAddressSection();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_fragment_payment_form_credit_card_redesign;
    }
}
