/*
 * Defines the payment sections and the shared logic of a tab row that subclasses draw. Subclasses
 * answer which sections are visible and selected and change the selection, while this base derives
 * the selected section and the count of active methods from those answers. Each CartBillingEvent
 * pairs a cart mode name, which links it to Cart.PaymentMode and Cart.SwitchPaymentMode by
 * constant name, with the key stored under "payment_mode" in PreferenceStore. Every lookup falls
 * back to CREDIT_CARD, and one Listener hears the changes subclasses report through
 * notifySectionChanged.
 */
package com.dorrenia.wish.activity.cart.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.util2.PreferenceStore;

/**
 * Base of the row of payment-mode tabs on the billing screens: one billing section per way to
 * pay, and the mapping from the payment modes the server names for a cart to those sections.
 */
public abstract class PaymentMode extends LinearLayout {

    /**
     * Declaration order matters: getSelectedSection and the lookups scan values() in this order,
     * so the first match wins.
     */
    public enum CartBillingEvent {
        CREDIT_CARD("CreditCard", "PaymentModeCC"),
        KLARNA("Klarna", "PaymentModeKlarna"),
        GOOGLE_PAY("GoogleWallet", "PaymentModeGoogle"),
        BOLETO("Boleto", "PaymentModeBoleto"),
        OXXO("Oxxo", "PaymentModeOxxo"),
        PAYPAL("PayPal", "PaymentModePayPal"),
        IDEAL("Ideal", "PaymentModeIdeal"),
        PAYTM("Paytm", "PaymentModePaytm"),
        XENDIT_INVOICE("XenditInvoice", "PaymentModeXenditInvoice"),
        KLARNA_PAY_IN_FOUR("KlarnaPayInFour", "PaymentModeKlarnaPayInFour"),
        ADYEN_BANKING("AdyenBanking", "PaymentModeAdyenBanking"),
        VENMO("Venmo", "PaymentModeVenmo"),
        OFFLINE_CASH("OfflineCash", "PaymentModeOfflineCash"),
        ACH_BANK_TRANSFER("AchBankTransfer", "PaymentModeAchBankTransfer"),
        COMMERCE_LOAN("CommerceLoan", "PaymentModeCommerceLoan");

        /**
         * Compared exactly, case included, with the constant names of Cart.PaymentMode and
         * Cart.SwitchPaymentMode.
         */
        private final String cartModeName;
        private final String paymentModeKey;

        CartBillingEvent(String cartModeName, String paymentModeKey) {
            this.cartModeName = cartModeName;
            this.paymentModeKey = paymentModeKey;
        }

        /**
         * The key a CartContext keeps as its payment mode, such as "PaymentModeCC".
         */
        public String getPaymentModeKey() {
            return paymentModeKey;
        }

        public Cart.SwitchPaymentMode toSwitchPaymentMode() {
            // Enum.valueOf throws IllegalArgumentException when Cart.SwitchPaymentMode has no
            // constant named exactly cartModeName, such as "CreditCard".
            return Cart.SwitchPaymentMode.valueOf(cartModeName);
        }
    }

    /**
     * Told when the selected section changes.
     */
    public interface Listener {
        void onSectionChanged(CartBillingEvent newSection, CartBillingEvent oldSection);
    }

    /**
     * Only one listener at a time: setCallback replaces it, and null turns notification off.
     */
    private Listener listener;

    public PaymentMode(Context context) {
        super(context);
    }

    public PaymentMode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean isSelected(CartBillingEvent section);

    public abstract boolean isVisible(CartBillingEvent section);

    public abstract void setSectionSelected(CartBillingEvent section, boolean select);

    public void setCallback(Listener listener) {
        this.listener = listener;
    }

    protected void notifySectionChanged(CartBillingEvent newSection, CartBillingEvent oldSection) {
        if (listener != null) {
            listener.onSectionChanged(newSection, oldSection);
        }
    }

    /**
     * The selected section among the visible ones, or null when none is selected.
     */
    public CartBillingEvent getSelectedSection() {
        // Takes the first section that is both visible and selected, so a selected but hidden
        // section is skipped; with CREDIT_CARD and PAYPAL both visible and selected, CREDIT_CARD
        // is returned.
        for (CartBillingEvent section : CartBillingEvent.values()) {
            if (isVisible(section) && isSelected(section)) {
                return section;
            }
        }
        return null;
    }

    /**
     * Counts visible sections whether selected or not; 0 when the subclass shows none.
     */
    public int getNumActivePaymentMethods() {
        int count = 0;
        for (CartBillingEvent section : CartBillingEvent.values()) {
            if (isVisible(section)) {
                count++;
            }
        }
        return count;
    }

    /**
     * A tab tap: selects the section and tells that the payment mode changed.
     */
    protected void onButtonClicked(CartBillingEvent section) {
        onSectionClicked(section, true);
    }

    public void onSectionClicked(CartBillingEvent section, boolean notifyPaymentModeChanged) {
        setSectionSelected(section, true);
    }

    /**
     * Keeps the section as the payment mode the user chose (the key that the payment forms store).
     */
    protected void updatePaymentType(CartBillingEvent section, CartContext.CartType cartType) {
        // Stores the key, "PaymentModeCC" for CREDIT_CARD, and fromPaymentModeKey turns it back
        // into the section.
        PreferenceStore.setString("payment_mode", section.getPaymentModeKey());
    }

    /**
     * The section of a cart payment mode; the default mode and unknown ones open the card form.
     */
    public static CartBillingEvent fromCartPaymentMode(Cart.PaymentMode paymentMode) {
        // A null mode becomes a null name, which matches no entry and so also gives CREDIT_CARD.
        return fromModeName(paymentMode == null ? null : paymentMode.name());
    }

    public static CartBillingEvent fromSwitchPaymentMode(Cart.SwitchPaymentMode paymentMode) {
        return fromModeName(paymentMode == null ? null : paymentMode.name());
    }

    /**
     * Exact equals on the stored key; null or an unknown key gives CREDIT_CARD.
     */
    public static CartBillingEvent fromPaymentModeKey(String paymentModeKey) {
        for (CartBillingEvent event : CartBillingEvent.values()) {
            if (event.paymentModeKey.equals(paymentModeKey)) {
                return event;
            }
        }
        return CartBillingEvent.CREDIT_CARD;
    }

    /**
     * Shared by both mode lookups; equals(null) is false, so a null name passes every entry and
     * ends at the fallback.
     */
    private static CartBillingEvent fromModeName(String name) {
        for (CartBillingEvent event : CartBillingEvent.values()) {
            if (event.cartModeName.equals(name)) {
                return event;
            }
        }
        return CartBillingEvent.CREDIT_CARD;
    }
}
