/*
 * Builds Google Pay payment requests from a cart context and keeps a process-wide readiness flag,
 * all through one eagerly created singleton. buildPaymentDataRequest asks for phone, email and
 * billing address, and for a shipping address only when the cart has none. It prices the
 * transaction through buildTransactionInfo and names Stripe as the tokenization gateway, using the
 * configured publishable key. checkReadiness asks Braintree whether Google Pay can be used and
 * stores the answer in the flag that getAvailable returns. getErrorMessage maps integer error
 * codes onto three user-facing strings.
 */
package com.dorrenia.wish.checkout.wallet;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.GooglePayment;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.TransactionInfo;

import java.util.Arrays;
import java.util.Locale;

public class GooglePayHelper {
    private static GooglePayHelper sInstance = new GooglePayHelper();

    /**
     * Starts false and changes only when checkReadiness gets a response or setAvailable is called.
     */
    private boolean available = false;

    private GooglePayHelper() {
    }

    private TransactionInfo buildTransactionInfo(CartContext cartContext) {
        TransactionInfo.Builder transactionInfoBuilder = TransactionInfo.newBuilder();
        // The experiment switch picks the currency and price together. It uses the total's USD
        // value with currency USD, or the native value with the cart's own currency code, so the
        // two never mix.
        if (ExperimentDataCenter.getInstance().shouldUseUsdCurrency()) {
            transactionInfoBuilder.setCurrencyCode("USD");
            // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.2f
            // fixes two decimals. For example, a total of 12.5 becomes "12.50".
            transactionInfoBuilder.setTotalPrice(String.format(Locale.US, "%.2f", cartContext.getTotal().getUsdValue()));
        } else {
            transactionInfoBuilder.setCurrencyCode(cartContext.getCurrencyCode());
            transactionInfoBuilder.setTotalPrice(String.format(Locale.US, "%.2f", cartContext.getTotal().getValue()));
        }

        transactionInfoBuilder.setTotalPriceStatus(3);
        return transactionInfoBuilder.build();
    }

    public static GooglePayHelper getInstance() {
        return sInstance;
    }

    public PaymentDataRequest buildPaymentDataRequest(CartContext cartContext) {
        PaymentDataRequest.Builder requestBuilder = PaymentDataRequest.newBuilder();
        requestBuilder.setPhoneNumberRequired(true);
        requestBuilder.setEmailRequired(true);
        // A shipping address is requested only when the cart context has none.
        requestBuilder.setShippingAddressRequired(cartContext.getShippingAddress() == null);
        requestBuilder.setTransactionInfo(buildTransactionInfo(cartContext));
        requestBuilder.addAllowedPaymentMethod(1);
        requestBuilder.addAllowedPaymentMethod(2);
        CardRequirements.Builder cardRequirementsBuilder = CardRequirements.newBuilder();
        cardRequirementsBuilder.setBillingAddressRequired(true);
        cardRequirementsBuilder.addAllowedCardNetworks(Arrays.asList(1, 2, 5, 4));
        requestBuilder.setCardRequirements(cardRequirementsBuilder.build());
        PaymentMethodTokenizationParameters.Builder tokenizationBuilder = PaymentMethodTokenizationParameters.newBuilder();
        tokenizationBuilder.setPaymentMethodTokenizationType(1);
        tokenizationBuilder.addParameter("gateway", "stripe");
        // The publishable key is read from app config each time a request is built.
        tokenizationBuilder.addParameter("stripe:publishableKey", AppConfig.getInstance().getStripeConfig().getPublishableKey());
        tokenizationBuilder.addParameter("stripe:version", "AndroidBindings/14.5.0");
        requestBuilder.setPaymentMethodTokenizationParameters(tokenizationBuilder.build());
        return requestBuilder.build();
    }

    /**
     * Codes 409 and 411 return the account-unavailable message. The ten codes in the second group
     * return the unavailable message, and any other value falls to the generic Google Pay error.
     */
    public String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 409:
            case 411: {
                return WishApplication.getInstance().getString(R.string.google_pay_account_unavailable_error);
            }

            case 405:
            case 402:
            case 412:
            case 1:
            case 2:
            case 3:
            case 9:
            case 16:
            case 11:
            case 5: {
                return WishApplication.getInstance().getString(R.string.google_pay_unavailable_error);
            }

            default: {
                return WishApplication.getInstance().getString(R.string.google_pay_error);
            }
        }
    }

    public boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Runs asynchronously: available is written later from the Braintree callback, so a
     * getAvailable call made right after may still return the old value.
     */
    public void checkReadiness(MainPresenter mainPresenter) {
        mainPresenter.getBraintreeClient(new BraintreeCallback() {
            @Override
            public void onNonceReceived(final BraintreeFragment nonce) {
                GooglePayment.isReadyToPay(nonce, new BraintreeResponseListener<Boolean>() {
                    @Override
                    public void onResponse(Boolean result) {
                        available = result;
                    }
                });
            }

            // A client error is ignored, so available keeps whatever value it had.
            @Override
            public void onError(String errorMessage) {
            }
        });
    }
}
