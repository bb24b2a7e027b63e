/*
 * Stand-in for play-services-wallet (not served): the request handed to loadPaymentData, built
 * with the library's builder names.
 */
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public class PaymentDataRequest {
    boolean phoneNumberRequired;
    boolean emailRequired;
    boolean shippingAddressRequired;
    TransactionInfo transactionInfo;
    final List<Integer> allowedPaymentMethods = new ArrayList<>();
    CardRequirements cardRequirements;
    PaymentMethodTokenizationParameters tokenizationParameters;

    public static Builder newBuilder() {
        return new Builder();
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public static class Builder {
        private final PaymentDataRequest request = new PaymentDataRequest();

        public Builder setPhoneNumberRequired(boolean required) {
            request.phoneNumberRequired = required;
            return this;
        }

        public Builder setEmailRequired(boolean required) {
            request.emailRequired = required;
            return this;
        }

        public Builder setShippingAddressRequired(boolean required) {
            request.shippingAddressRequired = required;
            return this;
        }

        public Builder setTransactionInfo(TransactionInfo transactionInfo) {
            request.transactionInfo = transactionInfo;
            return this;
        }

        public Builder addAllowedPaymentMethod(int paymentMethod) {
            request.allowedPaymentMethods.add(paymentMethod);
            return this;
        }

        public Builder setCardRequirements(CardRequirements cardRequirements) {
            request.cardRequirements = cardRequirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            request.tokenizationParameters = parameters;
            return this;
        }

        /**
         * Checks nothing; the library's build throws when payment methods or card requirements are
         * missing.
         */
        public PaymentDataRequest build() {
            return request;
        }
    }
}
