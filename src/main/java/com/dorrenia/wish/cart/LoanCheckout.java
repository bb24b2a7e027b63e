/*
 * Checks out a CommerceLoanCartItem that start stores and passes to CartContext with billing info
 * and no shipping address. Processor, validity, line items, total and currency all read the stored
 * loan. Each falls back when no loan is set, and currency is forced to "USD" when the config says
 * so.
 */
package com.dorrenia.wish.cart;

import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartLineItem;
import com.dorrenia.wish.model.CommerceLoanCartItem;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.data.config.AppConfig2;

import java.util.ArrayList;

/**
 * Checkout for a CommerceLoanCartItem loan. Before start, payment mode is Unknown, validity is false and
 * details are null.
 */
public class LoanCheckout extends CartContext {
    /**
     * Null until start; getCommerceLoanCartItem exposes it as is, so callers may get null.
     */
    private CommerceLoanCartItem loan;

    @Override
    public Cart.CreditCardProcessor getCreditCardProcessor() {
        return (loan != null) ? loan.getPaymentProcessor() : Cart.CreditCardProcessor.Unknown;
    }

    @Override
    public boolean isValid() {
        return loan != null && loan.isValid();
    }

    @Override
    public ArrayList<CartLineItem> getLineItems(String version) {
        return this.loan != null ? this.loan.getLineItems(version) : null;
    }

    @Override
    public AuctionPrice getTotal() {
        return this.loan != null ? this.loan.getPaymentDetails(): null;
    }

    public void start(CommerceLoanCartItem loan, AchBillingInfo billingInfo) {
        this.loan = loan;
        // Passes null for the shipping address, so this checkout carries no address of its own.
        super.updateData(null, null, billingInfo, false);
    }

    @Override
    public CartType getCartType() {
        return CartType.COMMERCE_LOAN;
    }

    @Override
    public CommerceLoanCartItem getCommerceLoanCartItem() {
        return loan;
    }

    @Override
    public String getCurrencyCode() {
        // Returns "USD" when no loan is set or when the config forces USD; otherwise it returns
        // the loan's payment-detail currency.
        return (loan != null) && !AppConfig2.getInstance().shouldForceUsdCurrency() ? loan.getPaymentDetails().getCurrencyCode() : "USD";
    }

    @Override
    public boolean canUseLoan() {
        // Always true, so PaymentModeButton's loan check can only block this checkout through the
        // global loan-enabled flag.
        return true;
    }
}
