/*
 * Stand-in for play-services-wallet (not served): how the payment method is tokenized.
 */
package com.google.android.gms.wallet;

import java.util.HashMap;
import java.util.Map;

public class PaymentMethodTokenizationParameters {
    int tokenizationType;
    final Map<String, String> parameters = new HashMap<>();

    public static Builder newBuilder() {
        return new PaymentMethodTokenizationParameters().new Builder();
    }

    // An inner class, as braintree's google-payment classes record it.
    public class Builder {
        public Builder setPaymentMethodTokenizationType(int type) {
            tokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            // Accepts empty names and values, which the library's addParameter rejects.
            parameters.put(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return PaymentMethodTokenizationParameters.this;
        }
    }
}
