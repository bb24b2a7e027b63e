/*
 * A billing form for commerce-loan checkout that reuses the base payment form but shows at most
 * the credit-card section. Section setup hides every billing section, shows credit card again only
 * when app config enables it, then selects credit card either way. Analytics reports a single
 * commerce-loan impression event, and cart refreshes are ignored.
 */
package com.dorrenia.wish.activity.cart.billing.commerceloanform;

import android.os.Bundle;

import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.billing.BasePaymentForm;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.config.AppConfig2;

import java.util.Collections;
import java.util.List;

public class CommerceLoanPaymentForm extends BasePaymentForm {
    public CommerceLoanPaymentForm(CartFragment cartFragment, CartActivity cartActivity, Bundle savedInstanceState, boolean isReConnect) {
        super(cartFragment, cartActivity, savedInstanceState, isReConnect, null);
    }

    @Override
    protected PaymentMode.CartBillingEvent getParentBillingSection() {
        return PaymentMode.CartBillingEvent.COMMERCE_LOAN;
    }

    @Override
    public List<EventTracker.EventName> getWishAnalyticImpressionEvents() {
        return Collections.singletonList(EventTracker.EventName.IMPRESSION_MOBILE_NATIVE_BILLING_COMMERCE_LOAN_CC);
    }

    @Override
    protected void setupSections(Bundle savedInstanceState) {
        prepareSections();

        // Hiding every enum value first means any section built by prepareSections stays hidden
        // unless it is turned back on below.
        for (PaymentMode.CartBillingEvent billingEvent : PaymentMode.CartBillingEvent.values()) {
            sectionManager.setSectionVisible(billingEvent, false);
        }

        if (AppConfig2.getInstance().isCreditCardEnabled()) {
            sectionManager.setSectionVisible(PaymentMode.CartBillingEvent.CREDIT_CARD, true);
        }

        // Selection happens even when the credit-card section stays hidden because the config flag
        // is off.
        sectionManager.selectSection(PaymentMode.CartBillingEvent.CREDIT_CARD, true);
    }

    @Override
    protected boolean isCreditCardSectionShown() {
        return true;
    }

    @Override
    public void onCartRefreshed() {
        // no-op
    }
}
