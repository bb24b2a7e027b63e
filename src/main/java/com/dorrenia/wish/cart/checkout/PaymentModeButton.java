/*
 * Drives the standard checkout button. A press is routed through loan, address, banking and
 * readiness checks on the CartContext, and each outcome calls one CheckoutView method. The button
 * is hidden by a config flag, is always primary, and its title switches between billing and
 * checkout text.
 */
package com.dorrenia.wish.cart.checkout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.config.AppConfig2;

public class PaymentModeButton extends CartCheckoutController {
    public PaymentModeButton(CartContext checkout) {
        super(checkout);
    }

    @Override
    public boolean isVisible() {
        return !AppConfig2.getInstance().isCheckoutButtonHidden();
    }

    @Override
    public void performAction(CheckoutView view, boolean isInitialClick) {
        // getPaymentMode() is dereferenced directly, so the payment mode must be non-null when the
        // button is pressed.
        if ((checkout.getPaymentMode().equals("PaymentModeCommerceLoan")) &&
                (!AppConfig2.getInstance().isLoanEnabled() ||
                        !checkout.canUseLoan())) {
            view.showLoanRequired();
        } else if (checkout.hasValidShippingAddress() || checkout.getCart() == null) {
            if ("PaymentModeAdyenBanking".equals(checkout.getPaymentMode())) {
                if (!checkout.hasBankingDetails()) {
                    view.showBankingOption(true, PaymentMode.CartBillingEvent.ADYEN_BANKING);
                    // Returns early so the readiness checks below do not run until banking details
                    // exist; for example, Adyen banking with a valid address and no details stops
                    // here.
                    return;
                }
            }
            // When ready with no payment update, it proceeds; every other outcome in this branch
            // only re-enables payment.
            if (checkout.isReadyToPlaceOrder()) {
                if (checkout.needsPaymentUpdate()) {
                    view.setPaymentEnabled(true);
                } else {
                    view.proceedToCheckout();
                }
            } else {
                view.setPaymentEnabled(true);
            }
        }else {
            view.showAddressRequired(true);
        }
    }

    @Override
    public ButtonInfo getButton() {
        return new CartCheckoutController.ButtonInfo() {
            @Override
            public String getSubtitle() {
                return WishApplication.getInstance().getString(R.string.checkout);
            }

            @Override
            public ButtonStyle getStyle() {
                return ButtonStyle.BUTTON;
            }

            @Override
            public String getTitle() {
                // Reads shouldProceedToBilling on each call, so the title follows the current
                // checkout state.
                return (checkout.shouldProceedToBilling() ? WishApplication.getInstance().getString(R.string.proceed_to_billing) : WishApplication.getInstance().getString(R.string.checkout));
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        };
    }

    @Override
    public boolean isPrimary() {
        return true;
    }
}
